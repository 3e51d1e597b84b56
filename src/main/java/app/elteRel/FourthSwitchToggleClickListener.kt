package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts onlyWithTimelineSwitchCompat, so two clicks restore its original state.
 */
class FourthSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.onlyWithTimelineSwitchCompat) {
            isChecked = !isChecked
        }
    }
}
