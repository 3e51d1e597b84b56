/*
 * Builds the deactivate_chat frame for one chat id.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions

internal class LCDeactivateChatPayload(
    private val chatId: String,
    private val chatActions: LCChatActions,
) : LCSocketPayload() {

    override fun formMessage(): String {
        // Forming the frame also marks the chat DEACTIVATING, and each call to formMessage does
        // this again.
        chatActions.newChatActivation(LCChat.Activation.DEACTIVATING)
        return """{"action":"deactivate_chat","payload":{"id":"$chatId"}}"""
    }
}
