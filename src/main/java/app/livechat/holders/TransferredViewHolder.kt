/*
 * Shows, as a caption, who a chat was transferred to. Both a user name and a string resource are
 * wrapped as text, so both go through the same setter.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.items.ChatTransferredItem
import app.ui.binding.SingleCaptionBinding
import app.util.setWrappedText
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.textWrapper.toTextWrapper

class TransferredViewHolder(
    binding: SingleCaptionBinding
) : FlexibleBindingViewHolder<ChatTransferredItem, SingleCaptionBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as ChatTransferredItem
        val transferredItem = payloads[item.className()] as? ChatTransferredItem ?: item

        // Only ChatTransferredMessage carries a user, so any other message type falls back to the
        // generic operator string.
        val supportName = if (transferredItem.message.type is LCMessageType.ChatTransferredMessage) {
            (transferredItem.message.type as LCMessageType.ChatTransferredMessage).user.name.toTextWrapper()
        } else {
            R.string.operator.toTextWrapper()
        }
        binding.caption.setWrappedText(supportName)
    }
}
