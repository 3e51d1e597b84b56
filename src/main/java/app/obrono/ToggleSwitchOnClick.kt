/*
 * Click callback that flips the binding's toggleSwitch, whatever view was clicked.
 */
package app.obrono

import android.view.View
import app.ui.binding.FormBinding

class ToggleSwitchOnClick(
    val binding: FormBinding,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        binding.toggleSwitch.run {
            isChecked = !isChecked
        }
    }
}
