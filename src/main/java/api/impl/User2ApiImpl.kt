/*
 * Reads the user's bets and profile over authenticated requests. Each call pairs a
 * session-to-request builder with a continuation and passes both to makeRequestAuth.
 */
package api.impl

import api.InOutApi
import api.dto.BaseResponse
import api.dto.UserAccount
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.SessionLangRequest
import app.obvabex.requireData
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.match.feed.toOrder
import model.UserInfo

class UserApiImpl2(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val user2RetrofitApi: InOutApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun getUserBets(
        count: Int
    ) =
        makeRequestAuth(false, LimitsRequest(count, this), TransactionsPageMapper(this, count))


    suspend fun getUserInfo(): UserInfo? {
        val request = { it: String -> SessionLangRequest(it, baseUrl, getProviderCode()) }
        val block: suspend (SessionLangRequest, String) -> UserInfo? = { it1: SessionLangRequest, it2: String ->
            val response: BaseResponse<UserAccount> = user2RetrofitApi.getUserInfo(it1, it2)
            response.requireData().toOrder(config.emailSuffix)
        }
        return makeRequestAuth(false, request, block)
    }

}
