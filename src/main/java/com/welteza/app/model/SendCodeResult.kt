/*
 * Message id together with the channel, push or SMS, used.
 */
package com.welteza.app.model

data class SendCodeResult(
    val messageId: String,
    val sendCodeType: SendCodeType
)
