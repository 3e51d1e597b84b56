/*
 * Handles a chat_transferred socket message by adding a local transfer notice to the message pool.
 * It reads the first agent id from the payload and resolves that user through chatActions. It then
 * stores a ChatTransferredMessage under a random id, validates the pool and notifies observers. It
 * returns false, changing nothing, when the payload, the id or the user is missing.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import socket.SocketClient
import java.text.DateFormat
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class LCChatTransferredHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat,
) : LCSocketMessageHandler(socket) {
    override val actionKey: String = "chat_transferred"


    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean,
    ): Boolean {
        if (payloadObject == null) return false
        // Only the first entry of transferred_to.agent_ids is used; the early false return fires
        // when the object or array is absent, since optString on a missing element yields a
        // default string rather than null.
        val agentId = payloadObject.optJSONObject("transferred_to")
            ?.optJSONArray("agent_ids")
            ?.optString(0)
            ?: return false

        // An unknown agent aborts with false before anything is added.
        val newAgent = chatActions.getUserById(agentId) ?: return false
        // The same random id serves as both local and server id.
        val id = UUID.randomUUID().toString()
        val threadId = payloadObject.optString("thread_id")
        // Created and updated share the same timestamp
        val date = LCMessageDate.createFromNow(onlyDateFormat)

        chatActions.addOrReplaceMessageInPool(
            localId = id,
            serverId = id,
            threadId = threadId,
            localDate = date,
            serverDate = date,
            user = null,
            type = LCMessageType.ChatTransferredMessage(newAgent),
            state = LCMessageState.DELIVERED_READ
        )
        // The pool is validated after the insert, and only then are observers notified.
        chatActions.validateMessagesPool()
        chatActions.notifyMessages()

        return true
    }
}
