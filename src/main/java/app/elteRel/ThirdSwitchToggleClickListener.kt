package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts onlyWithVideoSwitchCompat, so two clicks restore its original state.
 */
class ThirdSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.onlyWithVideoSwitchCompat) {
            isChecked = !isChecked
        }
    }
}
