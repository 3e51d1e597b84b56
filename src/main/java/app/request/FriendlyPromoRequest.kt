package app.request

import oc.b_2

/**
 * Unlike PromoCodeRequest, no login is sent; only langId and the code.
 */
class FriendlyPromoRequest(
    @b_2("lang_id") val langId: Int,
    @b_2("code") val friendlyPromoCode: String,
)
