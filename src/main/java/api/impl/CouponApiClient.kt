/*
 * Sends a promo code through the authenticated request path, handing makeRequestAuth a request
 * mapper built from this client and the code, and a continuation built from this client.
 */
package api.impl

import error401handler.api.Error401Handler
import api3.BaseApiV1Config
import api3.RequestSender
import api3.Labeled
import app.httpdata.HttpDataStorage
import api.PromoCodesApi

class CouponApiClient(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val promoCodeRetrofitApi: PromoCodesApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler),
    RequestSender {
    /**
     * The leading false goes to makeRequestAuth unchanged, and a null promo code is passed to the
     * mapper as is.
     */
    override suspend fun sendRequest(
        promoCode: String?
    ) = makeRequestAuth(false, PromoCodeRequestMapper(this, promoCode), PromoCodeRegisterContinuation(this))
}
