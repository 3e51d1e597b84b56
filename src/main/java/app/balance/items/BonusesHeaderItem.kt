package app.balance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.braneVan.NestedListHolder
import app.ui.binding.ListWithTitleBinding
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.NestedScrollableHost
import com.onesignal.g3_2
import androidx.viewbinding.ViewBinding as a_2

class BonusesHeaderItem(
    val list: ArrayList<FlexibleItem>,
) : ViewBindingItem<a_2>() {
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BonusesHeaderItem) return false
        // ArrayList equality compares elements in order, so two headers with equal contents match
        // even as separate list instances.
        return otherItem.list == list
    }

    /**
     * Any two bonuses headers count as the same content; only the type is checked.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean = otherItem is BonusesHeaderItem

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return NestedListHolder(binding as ListWithTitleBinding)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflateView(inflater, "inflater", parent, "parent", R.layout.item_balance_header_bonuses, parent, false)
        // id is set before each lookup, so the exception below names the first missing view in
        // this order.
        var id = R.id.bonuses_count_text_view
        val bonusesCountTextView = g3_2.a(R.id.bonuses_count_text_view, view) as AppCompatTextView?
        if (bonusesCountTextView != null) {
            id = R.id.bonuses_recycler_view
            val bonusesRecyclerView = g3_2.a(R.id.bonuses_recycler_view, view) as RecyclerView?
            if (bonusesRecyclerView != null) {
                id = R.id.bottom_divider_view
                // The divider, label and scroll host are required but not kept in the binding.
                if (g3_2.a(R.id.bottom_divider_view, view) != null) {
                    id = R.id.label_text_view
                    if ((g3_2.a(R.id.label_text_view, view) as AppCompatTextView?) != null) {
                        id = R.id.nested_scrollable_host
                        if ((g3_2.a(R.id.nested_scrollable_host, view) as NestedScrollableHost?) != null) {
                            // A root other than ConstraintLayout throws ClassCastException here.
                            val root = view as ConstraintLayout
                            return ListWithTitleBinding(root, bonusesCountTextView, bonusesRecyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
