/*
 * Describes whether a user is typing; notTyping has no user attached.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

data class LCTyping(val isTyping: Boolean, val user: LCUser?) : Serializable {
    companion object {
        val notTyping = LCTyping(isTyping = false, user = null)
    }
}
