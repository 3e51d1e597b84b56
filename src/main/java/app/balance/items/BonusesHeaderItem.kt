/*
 * Represents a header row that carries a list of nested items, which are shown in a RecyclerView
 * inside item_balance_header_bonuses. inflateBinding builds a ListWithTitleBinding from that
 * layout, and createBindingViewHolder wraps the binding in a NestedListHolder. This is a plain
 * class, not a data class, so for the diff checks it compares only the list it holds.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.braneVan.NestedListHolder
import app.ui.binding.ListWithTitleBinding
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.NestedScrollableHost
import androidx.viewbinding.ViewBinding as a_2

class BonusesHeaderItem(
    val list: ArrayList<FlexibleItem>,
) : ViewBindingItem<a_2>() {
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BonusesHeaderItem) return false
        // ArrayList equals needs the same size and pairwise equal elements in the same order, so a
        // reordered, grown or shrunk list counts as a different item.
        return otherItem.list == list
    }

    /**
     * Any two headers of this type report equal content, whatever their lists hold.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean = otherItem is BonusesHeaderItem

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // The cast is unchecked, so only a binding made by inflateBinding fits here.
        return NestedListHolder(binding as ListWithTitleBinding)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        // Checks five children in order and tracks the current ID, so the first missing one is
        // named in the exception. The divider, label and scroll host only need to exist; only the
        // count text and the recycler view reach the binding.
        val view = BundleableInflater.inflateView(inflater, "inflater", parent, "parent", R.layout.item_balance_header_bonuses, parent, false)
        var id = R.id.bonuses_count_text_view
        val bonusesCountTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bonuses_count_text_view)
        if (bonusesCountTextView != null) {
            id = R.id.bonuses_recycler_view
            val bonusesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bonuses_recycler_view)
            if (bonusesRecyclerView != null) {
                id = R.id.bottom_divider_view
                if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
                    id = R.id.label_text_view
                    if ((ViewBindings.findChildViewById(view, R.id.label_text_view) as AppCompatTextView?) != null) {
                        id = R.id.nested_scrollable_host
                        if ((ViewBindings.findChildViewById(view, R.id.nested_scrollable_host) as NestedScrollableHost?) != null) {
                            // Cast only after all lookups pass; a layout root other than
                            // ConstraintLayout throws ClassCastException here.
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
