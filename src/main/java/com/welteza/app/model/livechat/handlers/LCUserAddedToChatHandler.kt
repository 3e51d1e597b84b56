/*
 * Registers a user announced by a user_added_to_chat push with the chat actions, building it from
 * the payload's user object with its type parsed by LCUser.Type.fromString.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

class LCUserAddedToChatHandler(
    socket: SocketClient,
    private val chatActions: LCChatActions,
) : LCSocketMessageHandler(socket) {

    override val actionKey: String
        get() = "user_added_to_chat"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // A push without a user object is reported as not handled, and no user is added.
        val userObject = payloadObject?.optJSONObject("user") ?: return false
        val name = userObject.optString("name") ?: return false
        val type = userObject.optString("type") ?: return false
        val userId = userObject.optString("id") ?: return false
        val user = LCUser(userId, name, LCUser.Type.fromString(type))
        chatActions.addUser(user)
        return true
    }
}
