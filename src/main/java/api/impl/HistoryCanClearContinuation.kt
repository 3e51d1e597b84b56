/*
 * Calls checkHistoryClearable and returns true only when the data's status is "ok" in any letter
 * case; missing data or status gives false.
 */
package api.impl

import app.api.request.SessionRequest2
import java.util.Locale

internal class HistoryCanClearContinuation(private val api: HistoryApiImpl) :
    suspend (SessionRequest2, String) -> Boolean {
    override suspend fun invoke(request: SessionRequest2, requestId: String) =
        api.historyRetrofitApi.checkHistoryClearable(request, requestId)
            .data?.status?.lowercase(Locale.ROOT) == "ok"
}
