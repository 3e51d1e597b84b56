package api.impl

import app.api.request.SessionPromoRequest

class PromoCodeRequestMapper(
    val api: PromoCodeApiImpl,
    val promoCode: String,
) : (String) -> SessionPromoRequest {
    /**
     * The session token comes in on each call; the other fields come from api and promoCode.
     */
    override fun invoke(session: String): SessionPromoRequest = SessionPromoRequest(
        sessionToken = session,
        platform = api.platform,
        promoCode = promoCode,
        langId = api.getProviderCode(),
    )
}
