/*
 * Fetches the user balance, parses its data with the configured number of decimals and stamps the
 * result with the local clock.
 */
package api.impl

import app.api.request.SessionPlatformRequest
import app.match.feed.BalanceParser
import model.Balance

internal class GetBalanceContinuation(
    private val userApiImpl: UserApiImpl,
    private val balanceDecimals: Int,
) : suspend (SessionPlatformRequest, String) -> Balance {
    override suspend fun invoke(request: SessionPlatformRequest, useridfortest: String): Balance {
        val data = userApiImpl.userRetrofitApi.getUserBalance(request, useridfortest).data
        val balance = BalanceParser.parse(balanceDecimals, data)
        // The timestamp is taken after the response has been parsed, in milliseconds since the
        // epoch, so it marks receipt time rather than request time.
        return Balance(
            value = balance, timestamp = System.currentTimeMillis(),
        )
    }
}
