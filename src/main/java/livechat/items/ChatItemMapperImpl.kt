/*
 * Maps live chat model objects to adapter items. createAttachmentItems converts each attachment
 * according to its file type. buildMessageItems checks the chat's state and activation to choose
 * what an empty history shows: LoadMaxItem while the chat is not yet usable, EmptyChatItem
 * otherwise. Non-empty histories go to buildMessageItemsInternal, which adds date separators, then
 * rows for each sender type, then a trailing CrutchVerticalItem.
 */
package livechat.items

import app.livechat.items.AgentDocumentItem
import app.livechat.items.AgentImageItem
import app.livechat.items.AgentNameItem
import app.livechat.items.AgentTextItem
import app.livechat.items.AttachmentDocumentItem
import app.livechat.items.AttachmentImageItem
import app.livechat.items.ChatTransferredItem
import app.livechat.items.CustomerDocumentItem
import app.livechat.items.CustomerImageItem
import app.livechat.items.CustomerTextItem
import app.livechat.items.DateItem
import app.livechat.items.EmptyChatItem
import app.livechat.items.QueueMessageItem
import app.livechat.items.RichAgentItem
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.settings.items.CrutchVerticalItem
import app.settings.items.LoadMaxItem
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCFileType
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUser

class ChatItemMapperImpl : ChatItemMapper {

    override fun createAttachmentItems(attachments: List<LCAttachment>): ArrayList<ViewBindingItem<*>> {
        // Output keeps the input order, and an empty list yields an empty ArrayList. The when has
        // no else branch, so each new LCFileType value must be handled here.
        return attachments.mapTo(ArrayList<ViewBindingItem<*>>()) { attachment ->
            @Suppress("USELESS_CAST")
            when (attachment.type) {
                LCFileType.IMAGE -> AttachmentImageItem(attachment)
                LCFileType.DOCUMENT -> AttachmentDocumentItem(attachment)
            } as ViewBindingItem<*>
        }
    }

    override fun buildMessageItems(chat: LCChat, messages: List<LCMessage>): List<FlexibleItem> {
        when (chat.state) {
            // While the chat is in any of these states, an empty history maps to a single
            // LoadMaxItem instead of EmptyChatItem.
            LCChat.State.INITIAL, LCChat.State.RECONNECTING, LCChat.State.CONNECTING, LCChat.State.OFFLINE -> {
                return if (messages.isEmpty()) {
                    listOf(LoadMaxItem)
                } else {
                    buildMessageItemsInternal(chat, messages)
                }
            }
            // An online chat that is still INITIAL or ACTIVATING is treated like the connecting
            // states. Any other activation falls through to the final return.
            LCChat.State.ONLINE -> when (chat.activation) {
                LCChat.Activation.INITIAL, LCChat.Activation.ACTIVATING -> {
                    return if (messages.isEmpty()) {
                        listOf(LoadMaxItem)
                    } else {
                        buildMessageItemsInternal(chat, messages)
                    }
                }
                else -> {}
            }
            else -> {}
        }

        // Reached for online chats with any other activation and for chat states not listed above.
        // For example, an online chat in a later activation state with no messages yields only
        // EmptyChatItem.
        return if (messages.isEmpty()) {
            listOf(EmptyChatItem)
        } else {
            buildMessageItemsInternal(chat, messages)
        }
    }

    /**
     * Walks the messages in order. It adds a DateItem at day boundaries, then the sender's rows.
     * For example, two customer texts on the same day give DateItem, CustomerTextItem,
     * CustomerTextItem, CrutchVerticalItem.
     */
    private fun buildMessageItemsInternal(chat: LCChat, messages: List<LCMessage>): List<FlexibleItem> =
        mutableListOf<FlexibleItem>().apply {
            messages.forEachIndexed { index, message ->
                val previousMessage = messages.getOrNull(index - 1)

                // Date separator before the first message and whenever the day changes
                if (previousMessage == null || previousMessage.localDate.onlyDate != message.localDate.onlyDate) {
                    add(DateItem(message.localDate.onlyDate))
                }

                // Each branch yields zero or more rows. Queue messages become a QueueMessageItem
                // only when needShow() is true, whichever the sender is.
                val otherItems: List<FlexibleItem> = when (message.userType()) {
                    LCUser.Type.CUSTOMER -> {
                        // Customer rich and transfer messages produce no rows, although a DateItem
                        // may already have been added for them.
                        when (val type = message.type) {
                            is LCMessageType.Message -> listOf(CustomerTextItem(message))
                            is LCMessageType.Document -> {
                                when (type.fileType) {
                                    LCFileType.IMAGE -> listOf(CustomerImageItem(message))
                                    LCFileType.DOCUMENT -> listOf(CustomerDocumentItem(message))
                                }
                            }
                            is LCMessageType.Queue -> {
                                if (type.needShow()) {
                                    listOf(QueueMessageItem(message))
                                } else {
                                    emptyList()
                                }
                            }
                            is LCMessageType.RichMessage -> emptyList()
                            is LCMessageType.ChatTransferredMessage -> emptyList()
                        }
                    }
                    LCUser.Type.AGENT -> {
                        val headerItems = mutableListOf<FlexibleItem>()
                        // Only the first message of an agent group gets an AgentNameItem header,
                        // and its name is null when the message has no user.
                        if (message.isItFirstInGroup) {
                            headerItems.add(AgentNameItem(message.user?.name))
                        }
                        // The queue, rich and transfer branches return new lists that leave out
                        // headerItems, so these messages never show the agent name, even when
                        // first in a group.
                        when (val type = message.type) {
                            is LCMessageType.Message -> headerItems + AgentTextItem(message)
                            is LCMessageType.Document -> {
                                when (type.fileType) {
                                    LCFileType.IMAGE -> headerItems + AgentImageItem(message)
                                    LCFileType.DOCUMENT -> headerItems + AgentDocumentItem(message)
                                }
                            }
                            is LCMessageType.Queue -> {
                                if (type.needShow()) {
                                    listOf(QueueMessageItem(message))
                                } else {
                                    emptyList()
                                }
                            }
                            is LCMessageType.RichMessage -> listOf(RichAgentItem(message))
                            is LCMessageType.ChatTransferredMessage -> listOf(ChatTransferredItem(message))
                        }
                    }
                }

                if (otherItems.isNotEmpty()) {
                    addAll(otherItems)
                }
            }

            // Added on every call. Callers pass only non-empty lists, so the result always starts
            // with a DateItem and ends with this item.
            add(CrutchVerticalItem)
        }.toList()
}
