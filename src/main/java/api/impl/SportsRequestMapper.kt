/*
 * Builds the TimeLiveRequest that GetSportsContinuation sends, with no time and with the provider
 * code and baseUrl from SportsApiImpl.
 */
package api.impl

import app.api.request.TimeLiveRequest

internal class SportsRequestMapper(
    private val api: SportsApiImpl
) : (Any?) -> TimeLiveRequest {
    /**
     * This is fixed at true, so every request carries live = 1.
     */
    private val live: Boolean = true

    override operator fun invoke(p1: Any?): TimeLiveRequest {
        val string = p1 as String?
        val lang = api.getProviderCode()
        val platform = api.baseUrl
        return TimeLiveRequest(
            time = null,
            live = if (live) 1 else 0,
            platform = platform,
            langId = lang,
        )
    }
}
