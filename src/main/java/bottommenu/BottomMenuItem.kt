/*
 * Describes one bottom-menu row for a flexible adapter: it inflates an EventCardBinding, wraps it
 * in a MenuItemViewHolder, and tells the adapter how to compare rows during updates. Identity
 * depends on all six constructor values, while content equality depends only on the menu entry's
 * key.
 */
package bottommenu

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.EventCardBinding
import valdeRen.MenuItemViewHolder
import model.Language
import com.welteza.app.model.MenuItem

class BottomMenuItem(
    val count: Int,
    val showBottomDivider: Boolean,
    val showTopDivider: Boolean,
    val menuItem: MenuItem,
    val language: Language,
    val dotVisible: Boolean,
) : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): EventCardBinding =
        EventCardBinding.inflate(inflater, parent, false)

    /**
     * Throws ClassCastException if given any binding other than the EventCardBinding made by
     * inflateBinding, so both methods must keep the same binding type.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> =
        MenuItemViewHolder(binding as EventCardBinding)

    /**
     * Same item only when all six fields match, so a change to count, either divider, dot,
     * language or menu entry makes it a different item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BottomMenuItem) {
            otherItem.count == this.count
                    && otherItem.showBottomDivider == this.showBottomDivider
                    && otherItem.showTopDivider == this.showTopDivider
                    && otherItem.menuItem == this.menuItem
                    && otherItem.language == this.language
                    && otherItem.dotVisible == this.dotVisible

        } else {
            false
        }
    }

    /**
     * Compares only menuItem.key, so two rows with equal keys but different counts or dividers
     * count as the same content even though isSameItem rejects them.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BottomMenuItem) {
            otherItem.menuItem.key == this.menuItem.key
        } else {
            false
        }
    }
}
