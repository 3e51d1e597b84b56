/*
 * Represents one category row for the flexible adapter, holding the category, its expanded flag
 * and an optional subtitle. The binding it inflates is cast back for CategoryViewHolder. Its
 * comparisons treat two rows with the same category id as one row, even when expanded or subtitle
 * differ.
 */
package app.match.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.CategoryViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ProfileHeaderBinding
import model.CategoryIdInfo

class CategoryItem(
    val category: CategoryIdInfo,
    val expanded: Boolean,
    val subtitle: String?
) : ViewBindingItem<ViewBinding>() {

    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is CategoryItem) return null

        // Any other CategoryItem gets a one-entry map whose value is true only when the expanded
        // flags differ: false against true gives true. A change to the subtitle alone still yields
        // the map, with false.
        return hashMapOf<Any, Any>(
            "StakesCategoryItem_effect" to (otherItem.expanded != expanded)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ProfileHeaderBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds only because inflateBinding always builds a ProfileHeaderBinding; any
        // other binding type throws ClassCastException.
        return CategoryViewHolder(binding as ProfileHeaderBinding)
    }

    /**
     * Content includes expanded and subtitle, so changing either makes the contents differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is CategoryItem) return false

        return otherItem.category == category
                && otherItem.expanded == expanded
                && otherItem.subtitle == subtitle
    }

    /**
     * The identity comparison checks only the category id.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is CategoryItem) return false

        return otherItem.category.id == category.id
    }
}
