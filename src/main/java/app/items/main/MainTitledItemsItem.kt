/*
 * Row with a TextWrapper title and a list of nested items, displayed through a
 * MainFiltersItemBinding and a TopMatchesHolder. It inflates through the binding's own inflate
 * method instead of looking views up by id.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.banner.TopMatchesHolder
import app.ui.binding.MainFiltersItemBinding
import com.welteza.app.model.textWrapper.TextWrapper

class MainTitledItemsItem(
    val titleTW: TextWrapper,
    val list: ArrayList<FlexibleItem>
) : ViewBindingItem<ViewBinding>() {

    /**
     * As this is not a data class, sameness compares titleTW and list explicitly, while content
     * sameness accepts any MainTitledItemsItem.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is MainTitledItemsItem
                && otherItem.titleTW == titleTW
                && otherItem.list == list
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MainTitledItemsItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return MainFiltersItemBinding.inflate(inflater, parent)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This throws ClassCastException unless the binding came from inflateBinding here.
        binding as MainFiltersItemBinding
        return TopMatchesHolder(binding)
    }
}
