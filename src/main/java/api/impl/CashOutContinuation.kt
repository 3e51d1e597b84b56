/*
 * Forwards a cash-out request and user id string straight to the history Retrofit API and returns
 * its BaseResponse with no checks or mapping.
 */
package api.impl

import api.dto.BaseResponse
import app.api.request.BetAmountRequest

internal class CashOutContinuation(
    private val historyApiImpl: HistoryApiImpl,
) : suspend (BetAmountRequest, String) -> BaseResponse<Any> {
    override suspend fun invoke(request: BetAmountRequest, useridfortest: String): BaseResponse<Any> {
        return historyApiImpl.historyRetrofitApi.cashout(request, useridfortest)
    }
}
