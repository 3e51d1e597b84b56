/*
 * Completes a chat resume: when the server confirms resume_chat, the chat is marked activated and
 * a request for the full chat is sent, using the chat id stored earlier by the login or start_chat
 * handler.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCGetChatPayload
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

class LCResumeChatHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {

    override val actionKey: String
        get() = "resume_chat"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // A failed resume is still reported as handled and leaves activation unchanged.
        if (success) {
            chatActions.newChatActivation(LCChat.Activation.ACTIVATED)
            socket.send(LCGetChatPayload(chatActions.getChat().id).formMessage())
        }

        return true
    }
}
