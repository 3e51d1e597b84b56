/*
 * Favourites section row holding a count and a list of nested items. Its layout pairs a
 * MainHeaderView with a RecyclerView, and both are found by id and wrapped with the root in a
 * binding for FavouritesHolder. Same-item checks use data-class equality over size and items. Any
 * two favourites rows count as having the same content.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.banner.FavouritesHolder
import app.ui.binding.MainHeaderListBinding as ItemMainFavouritesBinding
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.MainHeaderView

data class MainFavouritesItem(
    val size: Int,
    val items: ArrayList<FlexibleItem>
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Equality covers size and items, so a changed count or any changed element makes a
        // different item.
        return otherItem is MainFavouritesItem
                && otherItem == this
    }

    /**
     * No field is compared, so every MainFavouritesItem matches every other on content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MainFavouritesItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_favourites, parent, false)
        // Id of the child view whose lookup failed, reported in the exception below
        var missingId = R.id.favourites_header_view
        // The header is checked before the recycler. If the header is present but the recycler is
        // absent, the error names favourites_recycler_view.
        val favouritesHeaderView = ViewBindings.findChildViewById<MainHeaderView>(view, R.id.favourites_header_view)
        if (favouritesHeaderView != null) {
            missingId = R.id.favourites_recycler_view
            val favouritesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.favourites_recycler_view)
            if (favouritesRecyclerView != null) {
                val root = view as ConstraintLayout
                return ItemMainFavouritesBinding(root, favouritesRecyclerView, favouritesHeaderView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast throws ClassCastException for a binding of any other type.
        binding as ItemMainFavouritesBinding
        return FavouritesHolder(
            binding = binding
        )
    }
}
