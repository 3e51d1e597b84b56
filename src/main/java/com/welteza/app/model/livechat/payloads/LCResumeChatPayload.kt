/*
 * Builds the resume_chat frame, which nests the chat id inside a chat object.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions

internal class LCResumeChatPayload(
    private val chatId: String,
    private val chatActions: LCChatActions
) : LCSocketPayload() {

    override fun formMessage(): String {
        // Forming the frame also marks the chat ACTIVATING, and each call to formMessage does this
        // again.
        chatActions.newChatActivation(LCChat.Activation.ACTIVATING)
        return """{"action":"resume_chat","payload":{"chat":{"id":"$chatId"}}}"""
    }
}
