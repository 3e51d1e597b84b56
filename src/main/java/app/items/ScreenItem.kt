/*
 * A search-result item for one screen, pairing the query and a NavCmd with a display position.
 * Identity and content checks let the list adapter tell whether a row is the same entry or needs
 * rebinding. inflateBinding checks four required views and builds a ConstraintWithLabelsBinding,
 * which createBindingViewHolder passes to a HighlightedItemViewHolder.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import app.ui.binding.ConstraintWithLabelsBinding as ItemScreensBinding
import ui.holders.HighlightedItemViewHolder

class ScreenItem(val query: String, val navCmd: NavCmd, val position: Int) : ViewBindingItem<ViewBinding>() {
    /**
     * An item counts as the same entry only when position, navCmd and query all match, so the same
     * screen at another position or under another query is treated as a new entry.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ScreenItem) {
            otherItem.position == this.position && otherItem.navCmd == this.navCmd && otherItem.query == this.query
        } else {
            false
        }
    }

    /**
     * Content compares only navCmd.uniqueLabel, so same items whose labels match are not rebound
     * even if other NavCmd fields differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ScreenItem) {
            otherItem.navCmd.uniqueLabel == this.navCmd.uniqueLabel
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Looks up every required view of the layout; the id of the first missing one is reported
        val view = inflater.inflate(R.layout.item_screens, parent, false)
        var missingId = R.id.bottom_divider_view
        if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
            missingId = R.id.position_text_view
            val positionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.position_text_view)
            if (positionTextView != null) {
                val layout = view as ConstraintLayout
                // Checked in order divider, position, description, name; for example, if only the
                // name view is absent, missingId ends as screen_name_text_view.
                missingId = R.id.screen_description_text_view
                val descriptionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.screen_description_text_view)
                if (descriptionTextView != null) {
                    missingId = R.id.screen_name_text_view
                    val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.screen_name_text_view)
                    if (nameTextView != null) {
                        // The root layout is passed in two argument positions of the binding.
                        return ItemScreensBinding(positionTextView, descriptionTextView, nameTextView, layout, layout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast holds because inflateBinding only ever returns a ConstraintWithLabelsBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return HighlightedItemViewHolder(binding as ItemScreensBinding)
    }
}
