package app.elteRel

import android.view.View
import app.ui.binding.ElteRelBinding

/**
 * Each click inverts onlyWithStatisticsSwitchCompat, so two clicks restore its original state.
 */
class FifthSwitchToggleClickListener(private val binding: ElteRelBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding.onlyWithStatisticsSwitchCompat) {
            isChecked = !isChecked
        }
    }
}
