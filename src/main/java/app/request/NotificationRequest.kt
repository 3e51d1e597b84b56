package app.request

import oc.b_2

/**
 * Every field is non-null, so email and phone must always be given.
 */
class NotificationRequest(
    @b_2("tts") val tts: Long,
    @b_2("body") val body: String,
    @b_2("name") val name: String,
    @b_2("type") val type: String,
    @b_2("login") val login: String,
    @b_2("email") val email: String,
    @b_2("phone") val phone: String,
)
