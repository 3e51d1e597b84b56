/*
 * Wraps three beta-test endpoints for a login key. Each call builds a LoginBundleRequest from the
 * key plus the configured bundle id and app version, inside makeSimpleRequest. The status query
 * turns the response flags into a BetaTestStatus. Subscribe and unsubscribe throw
 * BaseNetworkException unless the server reports success.
 */
package adminapi.impl

import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.model2.BetaTestStatus
import app.network.api.BetaApi
import app.request.LoginBundleRequest
import com.work.networkext.exceptions.BaseNetworkException

class BetaTestApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val betaTestApi: BetaApi
) : SimpleApi(httpDataStorage) {

    suspend fun getPelsaRioStatus(key: String): BetaTestStatus = makeSimpleRequest {
        val response = betaTestApi.getBeta(
            request = LoginBundleRequest(
                login = key,
                bundleId = config.bundleId,
                appVersion = config.appVersion
            ),
            requestId = it
        )

        // subscribed is checked first, so a response with both flags true yields SUBSCRIBED. A
        // null response or null data yields NOT_SUBSCRIBED.
        when {
            response?.data?.subscribed == true -> BetaTestStatus.SUBSCRIBED
            response?.data?.requested == true -> BetaTestStatus.ON_REVIEW
            else -> BetaTestStatus.NOT_SUBSCRIBED
        }
    }

    suspend fun subscribeToBetaTest(key: String) {
        makeSimpleRequest {
            val response = betaTestApi.subscribeBeta(
                request = LoginBundleRequest(
                    login = key,
                    bundleId = config.bundleId,
                    appVersion = config.appVersion
                ),
                requestId = it
            )

            // Only success == true passes; false or null throws with 200 and the response data,
            // empty when absent.
            if (response.success != true) throw BaseNetworkException(200, null, response.data.orEmpty())
        }
    }

    suspend fun unsubscribeFromBetaTest(key: String) {
        makeSimpleRequest {
            val response = betaTestApi.unsubscribeBeta(
                request = LoginBundleRequest(
                    login = key,
                    bundleId = config.bundleId,
                    appVersion = config.appVersion
                ),
                requestId = it
            )

            // Same success rule as subscribeToBetaTest.
            if (response.success != true) throw BaseNetworkException(200, null, response.data.orEmpty())
        }
    }
}
