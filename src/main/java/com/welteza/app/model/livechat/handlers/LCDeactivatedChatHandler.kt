/*
 * Handles chat_deactivated by marking the current thread inactive and setting the chat activation
 * to DEACTIVATED. The payload, request id and success flag are ignored, and it always returns
 * true.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions
import socket.SocketClient
import org.json.JSONArray
import org.json.JSONObject

class LCDeactivatedChatHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions,
) : LCSocketMessageHandler(socket) {
    override val actionKey: String = "chat_deactivated"


    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean,
    ): Boolean {
        val chat = chatActions.getChat()
        // The thread is replaced only while still active, avoiding a redundant update; activation
        // is set either way.
        if (chat.thread.active) {
            chatActions.newChatThread(chat.thread.copy(active = false))
        }
        chatActions.newChatActivation(LCChat.Activation.DEACTIVATED)

        return true
    }

}
