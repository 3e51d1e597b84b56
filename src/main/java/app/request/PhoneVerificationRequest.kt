package app.request

import oc.b_2

/**
 * Sends both login and phone; platform uses the "platforma" key.
 */
class PhoneVerificationRequest(
    @b_2("login") val login: String,
    @b_2("phone") val phone: String,
    @b_2("platforma") val platform: String,
)
