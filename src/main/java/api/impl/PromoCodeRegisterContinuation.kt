/*
 * Registers the request's promo code through the promo-code Retrofit API and returns the summ
 * field of the required response data, which may be null.
 */
package api.impl

import app.obvabex.requireData
import app.api.request.SessionPromoRequest

class PromoCodeRegisterContinuation(
    val api: CouponApiClient,
) : suspend (SessionPromoRequest, String) -> String? {

    override suspend operator fun invoke(request: SessionPromoRequest, langId: String): String? =

        api.promoCodeRetrofitApi.registerPromoCodes(
            body = request,
            requestId = langId,
        ).requireData().summ

}
