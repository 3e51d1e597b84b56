/*
 * Contract for turning live chat data into list items: attachments become view-binding items, and
 * a chat's state together with its messages becomes the rows of its message list.
 */
package livechat.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessage

interface ChatItemMapper {
    fun createAttachmentItems(attachments: List<LCAttachment>): ArrayList<ViewBindingItem<*>>
    fun buildMessageItems(chat: LCChat, messages: List<LCMessage>): List<FlexibleItem>
}
