/*
 * Builds a SessionPromoRequest from a session token, the promo code fixed at construction, and the
 * client's base URL and provider code.
 */
package api.impl

import app.api.request.SessionPromoRequest

class PromoCodeRequestMapper(
    val api: CouponApiClient,
    val promoCode: String?,
) : (String) -> SessionPromoRequest {
    override fun invoke(session: String): SessionPromoRequest = SessionPromoRequest(
        session = session,
        platform = api.baseUrl,
        promo = promoCode,
        langId = api.getProviderCode(),
    )
}
