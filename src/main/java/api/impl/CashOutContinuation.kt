package api.impl

import app.api.request.BetAmountRequest

internal class CashOutContinuation(
    private val historyApiImpl: HistoryApiImpl,
) : suspend (BetAmountRequest, String) -> Long? {
    /**
     * Returns the cashout result as is; a null result reaches the caller.
     */
    override suspend fun invoke(request: BetAmountRequest, useridfortest: String): Long? {
        return historyApiImpl.historyRetrofitApi.cashout(request, useridfortest)
    }
}
