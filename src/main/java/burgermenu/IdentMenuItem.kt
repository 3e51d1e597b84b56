/*
 * Represents a burger menu row built from item_ident_menu. It places the background image, icon
 * and label into an IconTextRowBinding and hands that binding to a WarningViewHolder. The text,
 * navigation command and two colour resource ids are carried in the data class; here they are read
 * only through equality.
 */
package burgermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.menu.holder.WarningViewHolder
import app.ui.binding.IconTextRowBinding
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

data class IdentMenuItem(
    val text: TextWrapper,
    val navCmd: NavCmd,
    val textColorResId: Int,
    val backgroundViewColorResId: Int
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Full data-class equality, so a different text, NavCmd or colour id makes a different
        // item.
        return if (otherItem is IdentMenuItem) {
            otherItem == this
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Returns true for any IdentMenuItem, whatever its fields.
        return otherItem is IdentMenuItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_ident_menu, parent, false)
        val backgroundImageView = view.findViewById<AppCompatImageView>(R.id.background_image_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.background_image_view)}")
        // The icon id comes from the com.appsflyer.R class rather than the app's R. The lookup
        // succeeds only if the icon view in the layout carries that id.
        val iconImageView = view.findViewById<AppCompatImageView>(com.appsflyer.R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(com.appsflyer.R.id.icon)}")
        val labelTextView = view.findViewById<AppCompatTextView>(R.id.label)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.label)}")
        return IconTextRowBinding((view as ConstraintLayout), backgroundImageView, iconImageView, labelTextView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return WarningViewHolder((binding as IconTextRowBinding))
    }
}
