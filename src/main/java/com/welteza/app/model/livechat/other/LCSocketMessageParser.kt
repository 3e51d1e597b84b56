/*
 * Turns a raw socket text frame into an LCSocketMessage, or into null when the frame is null, is
 * not valid JSON or has no action field.
 */
package com.welteza.app.model.livechat.other

import com.welteza.app.model.livechat.LCSocketMessage
import org.json.JSONArray
import org.json.JSONObject

internal class LCSocketMessageParser {

    fun parseMessage(message: String?): LCSocketMessage? {
        if (message == null) return null
        return try {
            val msg = JSONObject(message)
            if (msg.has("action")) {
                val action = msg.getString("action")
                // Missing optional fields fall back to defaults: optString gives an empty string
                // and optBoolean gives false.
                val type = msg.optString("type")
                val requestId = msg.optString("request_id")
                // The payload is read both as an object and as an array, and only the form
                // actually present is non-null.
                val payload: JSONObject? = msg.optJSONObject("payload")
                val payloadArray: JSONArray? = msg.optJSONArray("payload")
                val success = msg.optBoolean("success")
                LCSocketMessage(action, type, requestId, success, payload, payloadArray)
            } else null
        } catch (e: Throwable) {
            null
        }
    }
}
