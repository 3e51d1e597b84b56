/*
 * Forwards an "incoming_typing_indicator" payload to LCChatActions as an LCTyping built from the
 * typing flag and the author looked up by id.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.interfaces.LCChatActions
import socket.SocketClient
import org.json.JSONArray
import org.json.JSONObject

class LCIncomingTypeIndicator(
    socket: SocketClient,
    private val chatActions: LCChatActions,
) : LCSocketMessageHandler(socket) {

    override val actionKey: String = "incoming_typing_indicator"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        val dataObject = payloadObject?.optJSONObject("typing_indicator")
        // Without a typing_indicator object the flag defaults to false and the author id to empty,
        // so a typing update is still sent, with whatever user the lookup returns.
        val isTyping = dataObject?.optBoolean("is_typing") ?: false
        val authorId = dataObject?.optString("author_id").orEmpty()
        val user = chatActions.getUserById(authorId)

        chatActions.newTyping(
            LCTyping(
                isTyping = isTyping,
                user = user,
            )
        )

        return true
    }
}
