/*
 * Handles the start_chat reply by storing the new chat id and at once requesting a resume of that
 * chat, which the resume_chat handler then completes.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCResumeChatPayload
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

class LCStartChatHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {

    override val actionKey: String
        get() = "start_chat"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        val chatId = payloadObject?.optString("chat_id")

        // Without a usable chat id the message is reported as not handled, and no id is stored.
        if (chatId.isNullOrEmpty()) {
            return false
        }
        chatActions.newChatId(chatId)
        socket.send(LCResumeChatPayload(chatId, chatActions).formMessage())

        return true
    }
}
