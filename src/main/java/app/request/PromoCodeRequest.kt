package app.request

import oc.b_2

/**
 * promoCode is sent under the key "code", as in RegistrationRequest and FriendlyPromoRequest.
 */
class PromoCodeRequest(
    @b_2("login") val login: String,
    @b_2("lang_id") val langId: Int,
    @b_2("code") val promoCode: String,
)
