/*
 * Reacts to the server's login reply by sending the session fields for the native chat type to the
 * server, registering the customer as a chat user, and then either resuming the first listed chat
 * or asking for a new one. The resume and start requests it sends are answered by the resume_chat
 * and start_chat handlers, so this is the first step of the chat setup sequence.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCResumeChatPayload
import com.welteza.app.model.livechat.payloads.LCStartChatPayload
import com.welteza.app.model.livechat.payloads.LCUpdateCustomerPayload
import app.contract.AppLogger
import org.json.JSONArray
import org.json.JSONObject
import app.repository.LiveChatSession
import socket.SocketClient

class LCLoginHandler(
    socket: SocketClient, private val chatActions: LCChatActions,
    private val techInfoRepository: LiveChatSession
) : LCSocketMessageHandler(socket) {

    private val logger: AppLogger = KoinHelper.logger

    override val actionKey: String
        get() = "login"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {

        //update customer
        socket.send(
            LCUpdateCustomerPayload(
                techInfoRepository.getSessionFields(ChatType.NATIVE)
            ).formMessage()
        )

        //start or resume chat
        val chatsArray = payloadObject?.optJSONArray("chats")
        // Only the first entry of the chats array is used; a missing array or entry leaves chatId
        // null, which falls into the start-chat branch below.
        val chatObject = chatsArray?.optJSONObject(0)
        val chatId = chatObject?.optString("chat_id")
        //add customer to the LCChat
        val customerId = payloadObject?.optString("customer_id") ?: "0"
        val customerName = payloadObject?.optJSONObject("customer")?.optString("name") ?: ""
        chatActions.addUser(LCUser(customerId, customerName, LCUser.Type.CUSTOMER))

        if (!(chatId.isNullOrEmpty())) {
            chatActions.newChatId(chatId)
            socket.send(LCResumeChatPayload(chatId, chatActions).formMessage())
        } else {
            socket.send(LCStartChatPayload().formMessage())
        }

        return true
    }
}
