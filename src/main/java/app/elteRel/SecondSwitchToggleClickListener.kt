package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts hideCompletedSwitchCompat, so two clicks restore its original state.
 */
class SecondSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.hideCompletedSwitchCompat) {
            isChecked = !isChecked
        }
    }
}
