/*
 * Binds an agent's document message: its file name, mime type, local time, and the first letter of
 * the sender's name. The letter is shown only on the last message of a group. Tapping the
 * container passes the document url to onTextMessage, using the listener taken from the bind
 * payload.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.LiveChatCallbacks
import app.livechat.items.AgentDocumentItem
import app.ui.binding.SixViewLayoutBinding
import app.util.DateFormats
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.model.livechat.LCMessageType

class DocumentViewHolder(
    binding: SixViewLayoutBinding
) : FlexibleBindingViewHolder<AgentDocumentItem, SixViewLayoutBinding>(binding) {

    var document: LCMessageType.Document? = null
    var listener: LiveChatCallbacks? = null

    private val timeFormat = DateFormats.createTimeOnlyFormat()

    init {
        // The container is made enabled and clickable once so that the click action set next can
        // fire.
        binding.container.setEnabledIfChanged(true)
        binding.container.setClickableIfChanged(true)

        binding.container.setOnClickAction {
            document?.let { doc ->
                listener?.onTextMessage(doc.url)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as AgentDocumentItem
        val agentDocumentItem = payloads[item.className()] as? AgentDocumentItem ?: item
        // The cast throws ClassCastException if the message type isn't Document, so only items of
        // that type may reach this holder. The result is also kept for the click handler.
        val document = (agentDocumentItem.message.type as LCMessageType.Document).also { this.document = it }
        val liveChatMessage = agentDocumentItem.message

        listener = payload as? LiveChatCallbacks

        binding.hintText.setTextIfChanged(liveChatMessage.localDate.forUI(timeFormat))

        binding.labelText.setTextIfChanged(document.name)
        binding.valueText.setTextIfChanged(document.mimeType)

        // Takes the first character of the user's name, so "Support" gives "S". A missing user or
        // an empty name yields null.
        binding.titleText.setTextIfChanged(agentDocumentItem.message.user?.name?.getOrNull(0)?.toString())

        setVisibleOrGone(binding.titleText, liveChatMessage.isItLastInGroup)
    }
}
