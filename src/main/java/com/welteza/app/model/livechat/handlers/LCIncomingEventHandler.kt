/*
 * Turns an "incoming_event" socket payload into a message in the chat's pool. It resolves the
 * local id, the dates and the author's delivery state, then upserts the message, validates the
 * pool and notifies listeners through LCChatActions in that order.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import socket.SocketClient
import java.text.DateFormat
import org.json.JSONArray
import org.json.JSONObject

class LCIncomingEventHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat,
    private val serverDateFormat: DateFormat,
) : LCSocketMessageHandler(socket) {

    override val actionKey: String = "incoming_event"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {

        // A missing event, or a type LCMessageType cannot parse, ends handling with true and
        // leaves the pool untouched.
        val eventObject = payloadObject?.optJSONObject("event") ?: return true
        val messageType = LCMessageType.createFromString(eventObject) ?: return true

        val threadId = payloadObject.optString("thread_id")
        val serviceId = eventObject.optString("id")
        // An empty request id means the event answers no local send, so a message already stored
        // under this server id keeps its local id; otherwise the server id doubles as the local
        // id.
        val localId = requestId.ifEmpty {
            chatActions.getMessageByServerId(serviceId)?.localId ?: serviceId
        }

        val createdAt = eventObject.optString("created_at")
        val serverDate = LCMessageDate.createFromUTCString(createdAt, serverDateFormat, onlyDateFormat)
        val localMessage = chatActions.getMessageByLocalId(localId)
        // A message already in the pool keeps its local date; a new rich message is stamped with
        // the current time, and any other new message uses the server date.
        val localDate = when {
            messageType is LCMessageType.RichMessage && localMessage == null -> LCMessageDate.createFromNow(onlyDateFormat)
            localMessage != null -> localMessage.localDate
            else -> serverDate
        }

        val authorId = eventObject.optString("author_id")
        val user = chatActions.getUserById(authorId)
        // A null user falls into the else branch, so unknown authors also count as read and clear
        // the queue message.
        val state = if (user?.type == LCUser.Type.CUSTOMER) {
            LCMessageState.DELIVERED_NOT_READ
        } else {
            chatActions.removeMessageInPool("queue")
            LCMessageState.DELIVERED_READ
        }


        chatActions.addOrReplaceMessageInPool(localId, serviceId, threadId, localDate, serverDate, user, messageType, state)
        chatActions.validateMessagesPool()
        chatActions.notifyMessages()

        return true
    }
}
