/*
 * List item for a numbered link value found under a query, shown as a TwoLabelCardBinding card
 * through a TextItemViewHolder.
 */
package linkitems

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.TwoLabelCardBinding
import ui.holders2.TextItemViewHolder
import androidx.viewbinding.ViewBinding

class RemoteLinkItem(
    val query: String,
    val number: Int,
    val linkValue: String,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Identity needs query, number and linkValue all equal, while content sameness checks number
     * only, so a changed linkValue with the same number counts as the same content.
     */
    override fun isSameItem(otherItem: FlexibleItem) = otherItem is RemoteLinkItem &&
            otherItem.query == query && otherItem.number == number && otherItem.linkValue == linkValue

    override fun isContentSame(otherItem: FlexibleItem) =
        otherItem is RemoteLinkItem && otherItem.number == number

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        TwoLabelCardBinding.inflate(inflater, parent, false)

    /**
     * The cast matches the binding type that inflateBinding creates.
     */
    override fun createBindingViewHolder(binding: ViewBinding) =
        TextItemViewHolder(binding as TwoLabelCardBinding)

}
