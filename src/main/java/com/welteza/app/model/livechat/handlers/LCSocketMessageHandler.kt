/*
 * Base class for socket action handlers: the public entry filters an incoming message by action
 * name and type, then unpacks its payload, request id and success flag into the subclass hook.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCSocketMessage
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

abstract class LCSocketMessageHandler(
    val socket: SocketClient
) {

    abstract val actionKey: String
    abstract suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean

    private fun allowedType(socketMessage: LCSocketMessage): Boolean {
        return socketMessage.type.equals("response", ignoreCase = true) || socketMessage.type.equals("push", ignoreCase = true)
    }

    suspend fun handleSocketMessage(
        socketMessage: LCSocketMessage
    ): Boolean {
        // A false result means this handler did not take the message. Action and type compare
        // case-insensitively, and only response or push messages are accepted.
        if (!socketMessage.action.equals(actionKey, ignoreCase = true)) return false
        if (!allowedType(socketMessage)) return false

        return handleSocketMessage(socketMessage.payloadObject, socketMessage.payloadArray, socketMessage.requestId, socketMessage.success)
    }
}
