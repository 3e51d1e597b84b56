package searchItems

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemSearchQueryHeaderBinding
import searchViewHolders.SearchQueryHeaderViewHolder

/**
 * One shared instance serves every header row; it holds no data that could differ between rows.
 */
object SearchHeaderItem : ViewBindingItem<ItemSearchQueryHeaderBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSearchQueryHeaderBinding {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return ItemSearchQueryHeaderBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ItemSearchQueryHeaderBinding): FlexibleBindingViewHolder<*, *> {
        return SearchQueryHeaderViewHolder(binding)
    }
}
