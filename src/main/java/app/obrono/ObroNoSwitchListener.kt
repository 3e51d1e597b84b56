/*
 * Writes a switch's checked value into the view model's sign and then reposts the state.
 */
package app.obrono

import android.widget.CompoundButton
import com.welteza.app.ui.obroNoFlow.ObroNoFragment

class ObroNoSwitchListener(
        val fragment: ObroNoFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        val state = viewModel.signState
        // When the sign already has this value, nothing is copied or posted.
        if (state.sign.isEnabled != isChecked) {
            // The old sign is not changed in place. A copy with the new flag replaces it.
            val sign = state.sign.copy(isEnabled = isChecked)
            state.sign = sign
            viewModel.postState()
        }
    }
}
