/*
 * Builds a send_sneak_peek frame that carries a chat id and some text.
 */
package com.welteza.app.model.livechat.payloads

import escaping.JsonEscaper

internal class LCSneakPeekPayload(
    private val chatId: String,
    message: String
) : LCSocketPayload() {

    /**
     * The text is escaped once at construction, so repeated formMessage calls reuse it.
     */
    private val escapedMessage = JsonEscaper.escape(message)

    override fun formMessage(): String {
        // trimIndent strips the shared indentation, and the remaining line breaks count as JSON
        // whitespace.
        return """
            {
              "action": "send_sneak_peek",
              "payload": {
              "chat_id": "$chatId",
              "sneak_peek_text": "$escapedMessage"
              }
            }
        """.trimIndent()
    }
}
