/*
 * List row for square banners, whose inflated layout root is a RecyclerView used for both binding
 * arguments. The id serves as the title, and a ListHolder receives the binding. Identity uses
 * data-class equality over id and items, and content uses id only.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.banner.ListHolder
import app.ui.binding.DualRecyclerBinding2
import com.welteza.app.bet.R

data class MainBannersSquareItem(
    val id: String,
    override val items: ArrayList<FlexibleItem>
) : TitledItemsItem<ViewBinding>() {

    override val title: String
        get() = id

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannersSquareItem) {
            return false
        }

        return otherItem == this
    }

    /**
     * Two square rows with the same id share content even when their items lists differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannersSquareItem) {
            return false
        }

        return otherItem.id == id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banners_square, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val recyclerView = view as RecyclerView
        return DualRecyclerBinding2(recyclerView, recyclerView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This throws ClassCastException for any binding other than the one produced by
        // inflateBinding here.
        binding as DualRecyclerBinding2
        return ListHolder(binding)
    }
}
