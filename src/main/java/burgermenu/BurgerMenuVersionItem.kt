/*
 * Represents the app-version row of the burger menu. It inflates item_burger_menu_version,
 * collects four child views plus the ConstraintLayout root into a ConstraintViewTextBinding, and
 * passes that binding to an AppVersionViewHolder. The MenuVersion given to the constructor goes to
 * the MenuVersionItem base, and isSameItem compares it.
 */
package burgermenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.menu.holder.AppVersionViewHolder
import app.settings.items.MenuVersionItem
import app.ui.binding.ConstraintViewTextBinding
import com.welteza.app.bet.R
import com.welteza.app.model.MenuVersion

class BurgerMenuVersionItem(menuVersion: MenuVersion) : MenuVersionItem<ConstraintViewTextBinding>(menuVersion) {

    /**
     * The return type is the concrete binding rather than ViewBinding, so createBindingViewHolder
     * receives a typed binding and needs no cast.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ConstraintViewTextBinding {
        val view = inflater.inflate(R.layout.item_burger_menu_version, parent, false)
        val root = view as ConstraintLayout
        val updateButton = view.findViewById<AppCompatTextView>(R.id.update_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.update_button)}")
        val versionButton = view.findViewById<AppCompatTextView>(R.id.version_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.version_button)}")
        val versionButtonDotView = view.findViewById<View>(R.id.version_button_dot_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.version_button_dot_view)}")
        val versionLabelTextView = view.findViewById<AppCompatTextView>(R.id.version_label_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.version_label_text_view)}")
        // The argument order matters: dot view, update button, version button and label come
        // first, with the root passed last.
        return ConstraintViewTextBinding(versionButtonDotView, updateButton, versionButton,  versionLabelTextView, root)
    }

    override fun createBindingViewHolder(binding: ConstraintViewTextBinding): FlexibleBindingViewHolder<*, *> {
        return AppVersionViewHolder(binding)
    }

    /**
     * Two version rows are the same item only when their menuVersion values are equal; an item of
     * any other type never matches.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BurgerMenuVersionItem) {
            otherItem.menuVersion == menuVersion
        } else {
            false
        }
    }
}
