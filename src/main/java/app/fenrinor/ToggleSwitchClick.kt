/*
 * Click handler that flips the bound switch's checked state on every call, whatever view was
 * clicked.
 */
package app.fenrinor

import android.view.View
import app.ui.binding.BetShareScreenBinding

class ToggleSwitchClick(
    private val binding: BetShareScreenBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(binding) {
            switchView.isChecked = !switchView.isChecked
        }
    }
}
