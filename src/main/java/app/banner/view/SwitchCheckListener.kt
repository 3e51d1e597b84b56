/*
 * Turns user toggles of a switch row into navigation. It sends the bound item's navCmd only when
 * the new checked state differs from the item's state. It stays silent while the owner is binding
 * or has no handler or item.
 */
package app.banner.view

import android.widget.CompoundButton
import app.ui.binding.SwitchRowBinding

class SwitchCheckListener(
    private val owner: SwitchViewHolder,
    private val binding: SwitchRowBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val owner = this.owner
        val binding = this.binding
        val navigationHandler = owner.navigationHandler ?: return
        val item = owner.item ?: return
        if (owner.ignoreChanges) return
        val highlighted = item.isHighlighted
        val navCmd = item.navCmd
        val value = item.isChecked
        // Both branches navigate when the states differ. A highlighted item also snaps the switch
        // back to its stored value. The re-entrant callback then sees isChecked equal to value and
        // sends nothing.
        if (!highlighted) {
            if (isChecked != value) {
                navigationHandler.navigate(null, navCmd)
            }
        } else if (isChecked != value) {
            navigationHandler.navigate(null, navCmd)
            // Restore the switch to the item's state
            binding.switchView.isChecked = value
        }
    }
}
