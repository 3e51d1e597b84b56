/*
 * Serializable source of a code request: Continue carries no message id, and Repeat carries a
 * nullable one.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class SendCodeSource : Serializable {
    abstract val messageId: String?

    object Continue : SendCodeSource() {
        override val messageId: String? = null
    }

    data class Repeat(
        override val messageId: String?
    ) : SendCodeSource()
}
