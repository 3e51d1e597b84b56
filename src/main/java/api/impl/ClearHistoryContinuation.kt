/*
 * Clears history through the history API and throws when the response body does not report an ok
 * status.
 */
package api.impl

import com.work.networkext.exceptions.BaseNetworkException
import java.net.HttpURLConnection

internal class ClearHistoryContinuation(private val outer: TicketApiClient) : suspend (app.api.request.SessionLangRequest2, String) -> Unit {
    override suspend fun invoke(p1: app.api.request.SessionLangRequest2, p2: String) {
        val response = outer.run { historyRetrofitApi.clearHistory(p1, p2) }
        // A 200 response still counts as a failure unless its status says "ok"
        if (response.data?.status?.lowercase() != "ok") {
            // The message falls back to an empty string when the body or its msg is null.
            throw BaseNetworkException(HttpURLConnection.HTTP_OK, msg = response.data?.msg ?: "")
        }
    }
}
