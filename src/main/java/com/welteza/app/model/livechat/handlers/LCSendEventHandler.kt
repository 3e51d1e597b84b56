/*
 * Updates the delivery state of an outgoing message once the server answers send_event, matching
 * the message by its request id.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.interfaces.LCChatActions
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

class LCSendEventHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {

    override val actionKey: String
        get() = "send_event"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        if (requestId.isEmpty()) return true

        // A failed reply marks the message as an error and a successful one as delivered; the pool
        // is revalidated and notified only when the mark changed a message.
        val changed = if (!success) chatActions.markMessageAsError(requestId) else chatActions.markMessageAsDelivered(requestId)

        if (changed) {
            chatActions.validateMessagesPool()
            chatActions.notifyMessages()
        }

        return true
    }
}
