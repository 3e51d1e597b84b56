/*
 * Serializable code-sending requests for a phone number. Each variant derives uiPhone by ensuring
 * a leading plus sign. Push fixes its source to Continue, while Sms takes its captcha and source
 * from the caller.
 */
package com.welteza.app.model

import app.util.ensurePrefix
import java.io.Serializable

sealed class SendCodeRequest : Serializable {
    abstract val phone: String
    abstract val uiPhone: String

    data class Push(override val phone: String) : SendCodeRequest() {
        private val source: SendCodeSource = SendCodeSource.Continue
        override val uiPhone = phone.ensurePrefix("+")
    }

    data class Sms(
        val captcha: Captcha?,
        override val phone: String,
        val source: SendCodeSource
    ) : SendCodeRequest() {

        override val uiPhone = phone.ensurePrefix("+")
    }
}
