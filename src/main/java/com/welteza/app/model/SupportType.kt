/*
 * Support contact options: web or native chat, email, VoIP and phone call.
 */
package com.welteza.app.model

enum class SupportType() {
    CHAT_WEB_VIEW,
    CHAT_NATIVE,
    EMAIL,
    VOIP,
    CALL,
}
