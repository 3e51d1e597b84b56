package api.impl

import error401handler.api.Error401Handler
import api3.BaseApiV1Config
import api3.RequestSender
import apicore.UserInfoProvider
import app.httpdata.HttpDataStorage
import api.PromoCodesApi

class CouponApiClient(
    config: BaseApiV1Config,
    provider: UserInfoProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val promoCodeRetrofitApi: PromoCodesApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler),
    RequestSender {
    /**
     * promoCode may be null and is handed unchanged to PromoCodeRequestMapper. The return type is
     * inferred from registerPromoCodes.
     */
    override suspend fun applyPromoCode(
        promoCode: String?
    ) = makeRequestAuth(false, PromoCodeRequestMapper(this, promoCode)) { request, transformedSessionId ->
        promoCodeRetrofitApi.registerPromoCodes(request, transformedSessionId)
    }
}
