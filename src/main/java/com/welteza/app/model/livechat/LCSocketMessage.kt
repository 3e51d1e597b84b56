/*
 * Carries one socket message's action, type, request id, success flag and optional object or array
 * payload.
 */
package com.welteza.app.model.livechat

import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class LCSocketMessage(
    val action: String,
    val type: String,
    val requestId: String,
    val success: Boolean,
    val payloadObject: JSONObject?,
    val payloadArray: JSONArray?
) : Serializable
