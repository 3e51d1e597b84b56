/*
 * Represents one burger menu row as an adapter item. It inflates item_burger_menu, gathers four
 * child views into a ConstraintActionBinding, and createBindingViewHolder hands that binding to a
 * MenuItemViewHolder. The count, language, dot and selection flags travel with the item, but the
 * code here reads them only through data-class equality. The two comparison methods use different
 * keys: identity uses every field, while content uses only the menu item's key.
 */
package burgermenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.menu.holder.MenuItemViewHolder
import app.ui.binding.ConstraintActionBinding
import com.welteza.app.bet.R
import model.Language
import com.welteza.app.model.MenuItem

data class BurgerMenuItem(
    val count: Int,
    val language: Language,
    val menuItem: MenuItem,
    val dotVisible: Boolean,
    val isSelected: Boolean
) : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_burger_menu, parent, false)
        // Each lookup throws a NullPointerException if the layout lacks that id. The message holds
        // the name from getResourceName, so a layout mismatch fails at inflation time rather than
        // later during binding.
        val count = view.findViewById<AppCompatTextView>(R.id.count_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.count_text_view)}")
        val dotView = view.findViewById<View>(R.id.dot_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dot_view)}")
        val iconImageView = view.findViewById<AppCompatImageView>(R.id.icon_image_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.icon_image_view)}")
        val labelTextView = view.findViewById<AppCompatTextView>(R.id.label_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.label_text_view)}")

        // The cast requires the root of item_burger_menu to be a ConstraintLayout; any other root
        // type throws ClassCastException.
        return ConstraintActionBinding((view as ConstraintLayout), count, dotView, iconImageView, labelTextView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return MenuItemViewHolder(((binding as ConstraintActionBinding)))
    }

    /**
     * This is data-class equality, so a change to any one of count, language, menuItem, dotVisible
     * or isSelected makes two rows different items.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BurgerMenuItem) {
            otherItem == this
        } else {
            false
        }
    }

    /**
     * Only menuItem.key is compared. For example, two items with the same key but different counts
     * report the same content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BurgerMenuItem) {
            otherItem.menuItem.key == menuItem.key
        } else {
            false
        }
    }
}
