/*
 * A list row for one search query that inflates the query row layout into a ConstraintIconBinding,
 * bound through an EventViewHolder. The adapter compares rows with the two methods below: identity
 * depends on the text, the highlight and the divider spacing, while content depends on the text
 * alone.
 */
package searchItems

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.melrevio.EventViewHolder
import app.ui.binding.ConstraintIconBinding
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace

class SearchQueryItem(
    val searchQuery: String,
    val isHighlighted: Boolean,
    val bottomDividerUISpace: UISpace,
) : ViewBindingItem<ConstraintIconBinding>() {

    /**
     * Equal text with a different highlight or divider spacing counts as a different item, not as
     * one item whose content changed.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is SearchQueryItem
            && otherItem.searchQuery == searchQuery
            && otherItem.isHighlighted == isHighlighted
            && otherItem.bottomDividerUISpace == bottomDividerUISpace
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is SearchQueryItem
            && otherItem.searchQuery == searchQuery
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ConstraintIconBinding {
        val view = inflater.inflate(R.layout.item_search_query, parent, false) as ConstraintLayout
        // The views are passed in the order of the binding's constructor, so the bottom divider
        // comes before the icon.
        return ConstraintIconBinding(
            view,
            view.findViewById(R.id.bottom_divider_view),
            view.findViewById(R.id.icon_view),
            view.findViewById(R.id.content_layout),
            view.findViewById(R.id.title_text_view),
            view.findViewById(R.id.left_divider_view),
        )
    }

    override fun createBindingViewHolder(binding: ConstraintIconBinding): FlexibleBindingViewHolder<*, *> {
        return EventViewHolder(binding)
    }
}
