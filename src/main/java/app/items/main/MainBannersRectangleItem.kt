/*
 * List row for rectangle banners, whose layout root is itself a RecyclerView. The id doubles as
 * the title, and the nested items reach a NestedListHolder through the binding. Data-class
 * equality covers id and items, and the ArrayList compares its items element by element.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.banner.NestedListHolder
import app.ui.binding.DualRecyclerBinding as ItemMainBannersRectangleBinding
import com.welteza.app.bet.R

data class MainBannersRectangleItem(
    val id: String,
    override val items: ArrayList<FlexibleItem>
) : TitledItemsItem<ViewBinding>() {

    override val title: String
        get() = id

    /**
     * Being the same item requires full data-class equality, so any change in the items list makes
     * it a different item, while content sameness looks only at the id.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannersRectangleItem) {
            return false
        }

        return otherItem == this
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannersRectangleItem) {
            return false
        }

        return otherItem.id == id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banners_rectangle, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws ClassCastException if the layout root is not a RecyclerView, and that
        // one view fills both binding arguments.
        val recyclerView = view as RecyclerView
        return ItemMainBannersRectangleBinding(recyclerView, recyclerView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        binding as ItemMainBannersRectangleBinding
        return NestedListHolder(binding)
    }
}
