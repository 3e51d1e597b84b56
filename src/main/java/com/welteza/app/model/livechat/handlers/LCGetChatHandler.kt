/*
 * Handles get_chat by first sending a list-threads request for the current chat, capped at
 * livechatThreadsLimit. It then builds a map of users from the payload, keyed by id, and hands it
 * to chatActions.addUsers.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCListThreadsPayload
import socket.SocketClient
import org.json.JSONArray
import org.json.JSONObject

class LCGetChatHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions,
    private val livechatThreadsLimit: Int,
) : LCSocketMessageHandler(socket) {
    override val actionKey: String = "get_chat"


    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean,
    ): Boolean {
        val chatId = chatActions.getChat().id
        socket.send(
            LCListThreadsPayload(
                chatId = chatId, threadsLimit = livechatThreadsLimit
            ).formMessage()
        )

        val users = HashMap<String, LCUser>()
        // A missing payload or users array becomes empty, so addUsers still runs with an empty
        // map.
        val usersArray = payloadObject?.optJSONArray("users") ?: JSONArray()
        for (i in 0 until usersArray.length()) {
            val userObject = usersArray.optJSONObject(i)
            // Entries that are not JSON objects are skipped.
            if (userObject != null) {
                val id = userObject.optString("id")
                val name = userObject.optString("name")
                val typeString = userObject.optString("type")
                val type = LCUser.Type.fromString(typeString)
                // Duplicate ids keep the last entry; missing fields read as optString defaults,
                // and type falls back through fromString.
                users[id] = LCUser(id, name, type)
            }
        }

        chatActions.addUsers(users)

        return true
    }
}
