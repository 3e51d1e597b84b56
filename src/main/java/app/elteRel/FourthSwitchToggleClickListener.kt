package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts fourthSwitch, so two clicks restore its original state.
 */
class FourthSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.fourthSwitch) {
            isChecked = !isChecked
        }
    }
}
