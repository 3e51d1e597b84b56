/*
 * Turns queue position pushes into a single queue message in the chat's message pool. The
 * payload's chat, thread, position and wait time form a queue entry, which is either added or
 * replaced, or removed, depending on whether it should be shown. After either branch the pool is
 * revalidated and observers are notified.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.interfaces.LCChatActions
import java.text.DateFormat
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

class LCQueuePositionUpdated(
    socket: SocketClient,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat
) : LCSocketMessageHandler(socket) {

    override val actionKey: String
        get() = "queue_position_updated"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        val chatId = payloadObject?.optString("chat_id")
        val threadId = payloadObject?.optString("thread_id")
        val eventObject = payloadObject?.optJSONObject("queue")

        // A payload without a queue object is acknowledged as handled but changes nothing.
        if (chatId == null || threadId == null || eventObject == null) {
            return true
        }

        val queue = LCMessageType.Queue(
            chatId = chatId,
            threadId = threadId,
            position = eventObject.optInt("position"),
            waitInSeconds = eventObject.optInt("wait_time")
        )
        if (queue.needShow()) {
            val message = LCMessage.createQueueMessage(queue, onlyDateFormat)
            chatActions.addOrReplaceMessageInPool(message)
        } else {
            val message = LCMessage.createQueueMessage(queue, onlyDateFormat)
            chatActions.removeMessageInPool(message)
        }
        // Revalidation and notification run after both branches, so observers are refreshed
        // whether the entry was added or removed.
        chatActions.validateMessagesPool()
        chatActions.notifyMessages()

        return true
    }
}
