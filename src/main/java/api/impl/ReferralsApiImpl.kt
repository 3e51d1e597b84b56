/*
 * Exposes three authenticated referral calls built on BaseApiImpl's makeRequestAuth, each
 * supplying a session-to-request builder and a step that runs the Retrofit call. The code call
 * reads the data inline, while the bonus and stats calls hand result handling to continuation
 * classes that receive this instance.
 */
package api.impl

import api.ReferralApi
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.OptionalIdSessionRequest
import app.api.request.SessionLangAltRequest
import error401handler.api.Error401Handler
import app.obvabex.requireData
import app.httpdata.HttpDataStorage
import model.Referral
import model.ReferralInfo

class ReferralsApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    referralsRetrofitApi: ReferralApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    val referralsRetrofitApi: ReferralApi = referralsRetrofitApi

    suspend fun getReferralCode(): String {
        return makeRequestAuth(false, { session: String ->
            SessionLangAltRequest(session, baseUrl, getProviderCode())
        }) { request, session ->
            requireData(referralsRetrofitApi.getReferralCode(request, session))
        }
    }

    suspend fun getReferralBonus(id: Long): ReferralInfo {
        return makeRequestAuth(false, { session: String ->
            OptionalIdSessionRequest(id, session, baseUrl, retryCount, getProviderCode())
        }, ReferralInfoContinuation(this))
    }

    suspend fun getReferralStats(): List<Referral> {
        // Request building moves into ReferralsSessionRequestMapper.
        return makeRequestAuth(false, ReferralsSessionRequestMapper(this), ReferralsContinuation(this))
    }
}
