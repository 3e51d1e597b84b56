/*
 * Bundles one chat with its messages, attachments and typing status into a single serializable
 * value.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

data class LCEnvironment(
    val chat: LCChat,
    val messages: List<LCMessage>,
    val attachments: List<LCAttachment>,
    val typing: LCTyping
) : Serializable
