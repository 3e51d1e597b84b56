/*
 * Builds a divider row by inflating item_match_result_divider into a SingleViewBinding for
 * DividerViewHolder. Identity and content both reduce to itemId equality, so a divider never
 * reports a content change without also being a different item.
 */
package app.match.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.DividerViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SingleViewBinding
import com.welteza.app.bet.R

class MatchResultDividerItem(val itemId: Int) : ViewBindingItem<SingleViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchResultDividerItem) return false
        return otherItem.itemId == itemId
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchResultDividerItem) return false
        return otherItem.itemId == itemId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SingleViewBinding {
        val view = inflater.inflate(R.layout.item_match_result_divider, parent, false)
        // A null root from inflate aborts with a NullPointerException carrying the message
        // rootView.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return SingleViewBinding(view)
    }

    override fun createBindingViewHolder(binding: SingleViewBinding): DividerViewHolder = DividerViewHolder(binding)
}
