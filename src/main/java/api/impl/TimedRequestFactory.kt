/*
 * Builds a SportEventRequest per session, encoding flag as 1 or 0 alongside count, timestamp and
 * the api's settings.
 */
package api.impl

import app.api.request.SportEventRequest

internal class TimedRequestFactory(
    val flag: Boolean, val count: Int, val timestamp: Long, val api: MatchApiImpl
) : (String) -> SportEventRequest {
    override fun invoke(session: String) =
        SportEventRequest(if (flag) 1 else 0, count, timestamp, api.baseUrl, api.retryCount, api.getProviderCode())
}
