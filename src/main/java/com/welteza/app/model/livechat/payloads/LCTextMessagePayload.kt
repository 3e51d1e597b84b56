/*
 * Builds a send_event frame for a text message, with the local id as request_id and the text
 * escaped once at construction.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.interfaces.LCChatActions
import escaping.JsonEscaper

internal class LCTextMessagePayload(
    private val chatActions: LCChatActions,
    private val localId: String,
    message: String
) : LCSocketPayload() {

    private val escapedMessage = JsonEscaper.escape(message)

    override fun formMessage(): String {
        // The chat id comes from chatActions when formMessage runs, not when the payload is
        // created.
        return """{"request_id":"$localId","action":"send_event","payload":{"chat_id":"${chatActions.getChat().id}","event":{"type":"message","text":"$escapedMessage"}}}"""
    }
}
