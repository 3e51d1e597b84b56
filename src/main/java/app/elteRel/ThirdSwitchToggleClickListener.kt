package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts thirdSwitch, so two clicks restore its original state.
 */
class ThirdSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.thirdSwitch) {
            isChecked = !isChecked
        }
    }
}
