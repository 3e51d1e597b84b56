package searchItems

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemSearchQueryBinding
import com.welteza.app.model.UISpace
import searchViewHolders.SearchQueryViewHolder

class SearchQueryItem(
    val searchQuery: String,
    val isHighlighted: Boolean,
    val bottomDividerUISpace: UISpace,
) : ViewBindingItem<ItemSearchQueryBinding>() {

    /**
     * Highlight state and divider spacing are part of identity, so changing either makes the row
     * count as a different item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is SearchQueryItem
            && otherItem.searchQuery == searchQuery
            && otherItem.isHighlighted == isHighlighted
            && otherItem.bottomDividerUISpace == bottomDividerUISpace
    }

    /**
     * Identity already matched all three fields, so only the query text is compared here.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is SearchQueryItem
            && otherItem.searchQuery == searchQuery
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSearchQueryBinding {
        return ItemSearchQueryBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ItemSearchQueryBinding): FlexibleBindingViewHolder<*, *> {
        return SearchQueryViewHolder(binding)
    }
}
