/*
 * Builds the list_threads request for a chat, with the limit as a bare number, so a limit of 20
 * gives "limit":20.
 */
package com.welteza.app.model.livechat.payloads

internal class LCListThreadsPayload(
    private val chatId: String,
    private val threadsLimit: Int
) : LCSocketPayload() {

    override fun formMessage(): String {
        return """{"action":"list_threads","payload":{"chat_id":"$chatId","limit":$threadsLimit}}"""
    }
}
