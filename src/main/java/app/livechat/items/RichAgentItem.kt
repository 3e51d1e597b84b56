/*
 * Wraps one LCMessage as a rich agent message row, built from item_lc_message_rich_agent.
 * isSameItem matches by message equality and isContentSame by localId. inflateBinding looks up no
 * child views: it only requires a non-null FlexboxLayout root, which createBindingViewHolder
 * passes to a RichMessageHolder through a FlexboxPairBinding.
 */
package app.livechat.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.livechat.holders.RichMessageHolder
import app.ui.binding.FlexboxPairBinding
import com.google.android.flexbox.FlexboxLayout
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding as a_2

class RichAgentItem(
    val message: LCMessage
) : ViewBindingItem<a_2>() {

    /**
     * Matches only another RichAgentItem whose message is equal to this one.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is RichAgentItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Content is the same when both messages share a localId.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is RichAgentItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_rich_agent, parent, false
        )
        // There are no child lookups here, so a null root is the only failure reported, with the
        // message rootView.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as FlexboxLayout
        // The same FlexboxLayout fills both binding slots.
        return FlexboxPairBinding(layout, layout)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return RichMessageHolder(binding as FlexboxPairBinding)
    }
}
