package api.impl

import app.obvabex.requireData
import app.api.request.SessionPromoRequest

class PromoCodeRegisterContinuation(
    val api: PromoCodeApiImpl,
) : suspend (SessionPromoRequest, String) -> Double {

    /**
     * requireData must succeed before summ is read; every other response field is discarded.
     */
    override suspend operator fun invoke(request: SessionPromoRequest, langId: String): Double =

        api.promoCodeRetrofitApi.registerPromoCodes(
            body = request,
            langId = langId,
        ).requireData().summ

}
