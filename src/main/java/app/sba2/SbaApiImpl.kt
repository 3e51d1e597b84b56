/*
 * Implements SbaApi by calling SbaRetrofitApi through BaseApiImpl's request helpers. Every call
 * passes provider.providerId() and the configured key. The level and cash-back reads use
 * makeRequestNotAuth, whose block receives a signature. sendFreeBet uses makeRequestAuth, whose
 * block also receives a JWT.
 */
package app.sba2

import app.api2.BaseApiImpl
import error401handler.api.Error401Handler
import app.api2.SessionProvider
import app.httpdata.HttpDataStorage
import cashback.CashBackInfo
import cashback.LevelsResponse
import app.sba.SbaApi
import app.sba.remote.SbaRetrofitApi

class SbaApiImpl(
    ruApiProvider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val config: SbaApi.SbaConfigHolder,
    private val sbaRetrofitApi: SbaRetrofitApi
) : BaseApiImpl(httpDataStorage, ruApiProvider, error401Handler), SbaApi {

    override val url = config.url

    override suspend fun fetchLevels(lang: String): LevelsResponse {
        // Each request gets a new data-getter object that ignores its input and returns a new Any.
        // The block's first argument is unused.
        return makeRequestNotAuth(ReturnNewObject()) { _, sign: String ->
            sbaRetrofitApi.getLevelStaticInfo(
                providerId = provider.providerId(),
                lang = lang,
                key = config.key,
                signature = sign
            )
        }
    }

    override suspend fun fetchCashBackInfo(lang: String): CashBackInfo {
        return makeRequestNotAuth(ReturnNewObjectB()) { _, sign: String ->
            sbaRetrofitApi.getUserInfo(
                providerId = provider.providerId(),
                lang = lang,
                key = config.key,
                signature = sign
            )
        }
    }

    override suspend fun sendFreeBet(coins: Int) {
        // Passes useTempToken = false to the helper. The block sends the received jwt and
        // signature with the coin count and ignores its middle argument.
        makeRequestAuth(useTempToken = false, getData = ReturnNewObjectChecked()) { jwt: String, _, sign: String ->
            sbaRetrofitApi.sendFreeBet(
                providerId = provider.providerId(),
                jwt = jwt,
                key = config.key,
                signature = sign,
                coins = coins
            )
        }
    }
}
