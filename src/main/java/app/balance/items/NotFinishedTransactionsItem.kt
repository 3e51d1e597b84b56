/*
 * Wraps a list of nested flexible items as a single row. Its view is a CustomRecyclerView inflated
 * from item_not_finished_transactions and shown through a TransactionListViewHolder.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBinding
import app.braneVan.TransactionListViewHolder
import com.welteza.app.bet.R
import com.welteza.app.uiCore.CustomRecyclerView
import app.ui.binding.CustomDualRecyclerBinding

class NotFinishedTransactionsItem(list: ArrayList<FlexibleItem>) : ViewBindingItem<ViewBinding>() {

    /**
     * Holds the same list object that was passed to the constructor, so later changes to that
     * ArrayList show through here and in isSameItem.
     */
    val items: List<FlexibleItem> = list

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // List equality compares the nested items element by element, in order.
        return otherItem is NotFinishedTransactionsItem && otherItem.items == items
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // True for any other NotFinishedTransactionsItem, whatever its items.
        return otherItem is NotFinishedTransactionsItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_not_finished_transactions, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val recyclerView = view as CustomRecyclerView
        // The recycler view is the root and is passed in both argument slots.
        return CustomDualRecyclerBinding(recyclerView, recyclerView)
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return TransactionListViewHolder(viewBinding as CustomDualRecyclerBinding)
    }

}
