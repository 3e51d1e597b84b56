/*
 * Builds the live-matches request from the api's base URL, provider code and retry count. These
 * are read afresh at every invocation, so changes to them are picked up.
 */
package api.impl

import app.api.request.LiveTimeShiftRequest

internal class LiveMatchesRequestFactory(val api: MatchApiImpl) : (String) -> LiveTimeShiftRequest {
    override fun invoke(session: String): LiveTimeShiftRequest {
        val baseUrl = api.baseUrl
        val providerCode = api.getProviderCode()
        val retryCount = api.retryCount
        return LiveTimeShiftRequest(
            timeShift = retryCount,
            platform = baseUrl,
            langId = providerCode
        )
    }
}
