/*
 * Represents one text row of a list, keyed by an id, and builds its TitleRowBinding from a layout.
 * inflateBinding checks the required child views, and createBindingViewHolder expects its result
 * and wraps it in a PayloadItemViewHolder.
 */
package app.bonusinfo

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import bonusinfo.PayloadItemViewHolder
import app.ui.binding.TitleRowBinding
import com.welteza.app.bet.R

data class BonusInfoListItem(
        val id: Long,
        val text: CharSequence,
) : ViewBindingItem<ViewBinding>() {

    /**
     * True only when id and text both match, by data class equality.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean =
        otherItem is BonusInfoListItem && otherItem == this

    /**
     * Looks only at id, so two items with the same id but different text still return true here.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean =
        otherItem is BonusInfoListItem && otherItem.id == id

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_bonus_info_list_item, parent, false)
        // Tracks the view being looked up so a missing one can be reported
        var viewId = R.id.bullet_text_view
        // The bullet view must be present but is not passed into the binding.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) != null) {
            viewId = R.id.text_text_view
            val textTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
            if (textTextView != null) {
                return TitleRowBinding(view as ConstraintLayout, textTextView)
            }
        }
        // viewId still names the lookup that failed; for example, text_text_view if only that view
        // is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return PayloadItemViewHolder(binding as TitleRowBinding)
    }
}
