/*
 * Builds the get_chat request frame for the given chat id and nothing else.
 */
package com.welteza.app.model.livechat.payloads

internal class LCGetChatPayload(
    private val chatId: String,
) : LCSocketPayload() {

    override fun formMessage(): String {
        return """{"action":"get_chat","payload":{"chat_id":"$chatId"}}"""
    }
}
