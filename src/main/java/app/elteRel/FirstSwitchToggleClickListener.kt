package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts onlyLiveSwitchCompat, so two clicks restore its original state.
 */
class FirstSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.onlyLiveSwitchCompat) {
            isChecked = !isChecked
        }
    }
}
