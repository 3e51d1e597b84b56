/*
 * Fetches bonus info through BaseApiImpl's unauthenticated request path, with one object building
 * the request and another handling the response.
 */
package api.impl

import api.BonusInfoApi
import api3.BaseApiV1Config
import api3.Labeled
import app.httpdata.HttpDataStorage
import error401handler.api.Error401Handler

class BonusInfoApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val bonusInfoRetrofitApi: BonusInfoApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    /**
     * Both the request factory and the continuation receive bonusType and this instance.
     */
    suspend fun getBonusInfo(bonusType: Int) =
        makeRequestNotAuth(BonusInfoRequestFactory(bonusType, this), BonusInfoContinuation(
            this,
            bonusType
        ))
}
