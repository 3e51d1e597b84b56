/*
 * Builds a send_event frame for a file event, with the local id sent as request_id.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.interfaces.LCChatActions

internal class LCFileMessagePayload(
    private val chatActions: LCChatActions,
    private val localId: String,
    private val url: String?
) : LCSocketPayload() {

    override fun formMessage(): String {
        // The chat id is read when formMessage runs. A null url is written as the quoted text
        // null.
        return """{"request_id":"$localId","action":"send_event","payload":{"chat_id":"${chatActions.getChat().id}","event":{"type":"file","url":"$url"}}}"""
    }
}
