/*
 * List row for small square banners, built on a layout whose root is a RecyclerView. The id stands
 * in as the title, and the binding is handed to a ShortListHolder. Data-class equality compares id
 * and the items list element by element.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.banner.ShortListHolder
import app.ui.binding.DualRecyclerSecondBinding as ItemMainBannersSmallSquareBinding
import com.welteza.app.bet.R

data class MainBannersSmallSquareItem(
    val id: String,
    override val items: ArrayList<FlexibleItem>
) : TitledItemsItem<ViewBinding>() {

    override val title: String
        get() = id

    /**
     * An added, removed or changed nested item makes the rows different items, yet isContentSame
     * still matches them by id alone.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannersSmallSquareItem) {
            return false
        }

        return otherItem == this
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannersSmallSquareItem) {
            return false
        }

        return otherItem.id == id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banners_small_square, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // A root of any other type makes this cast throw ClassCastException, and the recycler is
        // passed for both binding arguments.
        val recyclerView = view as RecyclerView
        return ItemMainBannersSmallSquareBinding(recyclerView, recyclerView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        binding as ItemMainBannersSmallSquareBinding
        return ShortListHolder(binding)
    }
}
