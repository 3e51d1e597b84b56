/*
 * Holds one live chat message with its ids, dates, author, grouping flags, type and delivery
 * state, and is Serializable so it can be passed whole. Only text and document messages become
 * socket payloads, and queue entries are built locally with the current time.
 */
package com.welteza.app.model.livechat

import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCFileMessagePayload
import com.welteza.app.model.livechat.payloads.LCSocketPayload
import com.welteza.app.model.livechat.payloads.LCTextMessagePayload
import java.io.Serializable
import java.text.DateFormat

data class LCMessage(
    val localId: String,
    val serverId: String,
    val threadId: String,
    val localDate: LCMessageDate,
    val serverDate: LCMessageDate,
    val user: LCUser?,
    val isItFirstInGroup: Boolean,
    val isItLastInGroup: Boolean,
    val needShowAvatar: Boolean,
    val type: LCMessageType,
    val state: LCMessageState,
) : Serializable {

    /**
     * This when is an expression with no else, so a new LCMessageType subtype will not compile
     * until it gets a branch here. Queue, transfer and rich messages return null and are never
     * turned into a payload.
     */
    fun asPayload(chatActions: LCChatActions): LCSocketPayload? = when (type) {
        is LCMessageType.Message  -> LCTextMessagePayload(chatActions, localId, type.text)
        is LCMessageType.Document -> LCFileMessagePayload(chatActions, localId, type.url)
        is LCMessageType.Queue,
        is LCMessageType.ChatTransferredMessage,
        is LCMessageType.RichMessage,
        -> null
    }

    fun userType(): LCUser.Type {
        // A message with no user is treated as coming from an agent.
        return user?.type ?: LCUser.Type.AGENT
    }

    companion object {

        fun createQueueMessage(queue: LCMessageType.Queue, onlyDateFormat: DateFormat): LCMessage {
            val date = LCMessageDate.createFromNow(onlyDateFormat)

            // Both ids share this fixed value, so every queue message carries the same id.
            val serverId = "queue"

            return LCMessage(
                localId = serverId,
                serverId = serverId,
                threadId = queue.threadId,
                localDate = date,
                serverDate = date,
                user = null,
                isItFirstInGroup = false,
                isItLastInGroup = false,
                needShowAvatar = false,
                type = LCMessageType.Queue(
                    /* chatId = */ queue.chatId,
                    /* threadId = */ queue.threadId,
                    /* position = */ queue.position,
                    /* waitInSeconds = */ queue.waitInSeconds
                ),
                state = LCMessageState.DELIVERED_READ
            )
        }
    }
}
