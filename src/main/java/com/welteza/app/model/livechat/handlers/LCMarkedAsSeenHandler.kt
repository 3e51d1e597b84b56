/*
 * Refreshes message seen-state when the server reports events marked as seen, skipping reports
 * made by the customer's own user.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.interfaces.LCChatActions
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

class LCMarkedAsSeenHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {

    override val actionKey: String
        get() = "events_marked_as_seen"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        val userId = payloadObject?.optString("user_id") ?: ""

        // When no customer is registered yet, the comparison is against null, so any report
        // passes. The pool is revalidated and listeners are notified only if marking changed
        // something.
        if (userId != chatActions.getCustomer()?.id) {
            if (chatActions.markMessagesAsSeen()) {
                chatActions.validateMessagesPool()
                chatActions.notifyMessages()
            }
        }

        return true
    }
}
