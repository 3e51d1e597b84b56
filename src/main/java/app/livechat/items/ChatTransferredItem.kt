/*
 * Supplies a chat row for a transferred chat. It inflates item_lc_chat_transferred into a
 * SingleCaptionBinding, binds it through a TransferredViewHolder, and keeps the LCMessage it
 * shows.
 */
package app.livechat.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.holders.TransferredViewHolder
import app.ui.binding.SingleCaptionBinding
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage

class ChatTransferredItem(
    val message: LCMessage
): ViewBindingItem<SingleCaptionBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SingleCaptionBinding {
        val view = inflater.inflate(R.layout.item_lc_chat_transferred, parent, false)
        return SingleCaptionBinding.bind(view)
    }

    override fun createBindingViewHolder(binding: SingleCaptionBinding): FlexibleBindingViewHolder<*, *> {
        return TransferredViewHolder(binding)
    }

    /**
     * Identity compares the whole message through its equals method, while the content check below
     * compares only localId.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is ChatTransferredItem -> {
                otherItem.message == this.message
            }
            else -> false
        }
    }

    /**
     * Two messages with the same localId but other differing fields pass this check, even though
     * isSameItem can return false for them.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is ChatTransferredItem -> {
                otherItem.message.localId == this.message.localId
            }
            else -> false
        }
    }
}
