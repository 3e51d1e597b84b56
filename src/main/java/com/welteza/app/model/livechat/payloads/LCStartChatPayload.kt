/*
 * Builds the constant start_chat frame with an empty payload object.
 */
package com.welteza.app.model.livechat.payloads

internal class LCStartChatPayload : LCSocketPayload() {

    override fun formMessage(): String {
        return """{"action":"start_chat","payload":{}}"""
    }
}
