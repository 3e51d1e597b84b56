/*
 * List item that wraps a list of other items and shows them through a provider list holder on the
 * main filters layout.
 */
package app.items.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.branorel.ProviderListHolder
import app.ui.binding.MainFiltersItemBinding

class NestedListItem(
    list: ArrayList<FlexibleItem>
) : ViewBindingItem<ViewBinding>() {

    /**
     * The same ArrayList instance is stored, so later changes to the caller's list show through
     * here.
     */
    val items: List<FlexibleItem> = list

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is NestedListItem -> false
            // List equality compares the items element by element in order.
            otherItem.items != this.items -> false
            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Any two nested list items count as having the same content, whatever their lists hold.
        return otherItem is NestedListItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return MainFiltersItemBinding.inflate(inflater, parent)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        val viewBinding = binding as MainFiltersItemBinding
        return ProviderListHolder(viewBinding)
    }
}
