/*
 * Describes a header row with an optional button for a flexible adapter that diffs items and
 * inflates their views. Both comparison methods return false for items of any other class.
 * inflateBinding checks two child views in order and wraps them for ButtonItemViewHolder.
 */
package app.ui.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.notifications.ui.ButtonItemViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.ButtonModel
import app.ui.binding.TwoTextConstraintBinding
import androidx.viewbinding.ViewBinding

class ListHeaderWithButtonItem(
    val headerId: Int,
    val buttonModel: ButtonModel?,
) : ViewBindingItem<ViewBinding>() {
    /**
     * Always true, so the enabled term in isSameItem never tells two items apart.
     */
    val enabled: Boolean = true

    /**
     * Identity needs headerId, enabled and buttonModel to match, the last one by ButtonModel's
     * equals. So two headers with the same id but different button models count as different
     * items.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ListHeaderWithButtonItem) return false
        return (otherItem.headerId == headerId
                && otherItem.enabled == enabled
                && otherItem.buttonModel == buttonModel)
    }

    /**
     * Content is compared by headerId alone.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ListHeaderWithButtonItem) return false
        return otherItem.headerId == headerId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_list_header_with_button, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.button)
        if (button != null) {
            missingId = R.id.name_text_view
            val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
            if (nameTextView != null) {
                val root = view as ConstraintLayout
                // The same root view fills two constructor arguments. A root that is not a
                // ConstraintLayout throws ClassCastException.
                return TwoTextConstraintBinding(button, nameTextView, root, root)
            }
        }
        // missingId is the button id if the first lookup failed, otherwise name_text_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return ButtonItemViewHolder(binding as TwoTextConstraintBinding)
    }
}
