package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts fifthSwitch, so two clicks restore its original state.
 */
class FifthSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.fifthSwitch) {
            isChecked = !isChecked
        }
    }
}
