/*
 * Builds an EventsCountRequest for a time window, a sport and a live flag, adding the provider
 * code and baseUrl from ChampsApiImpl.
 */
package api.impl

import app.api.request.EventsCountRequest

internal class MatchRequestMapper(
    private val time: Int,
    private val live: Boolean,
    private val sportId: Int,
    private val api: ChampsApiImpl
) : (Any?) -> EventsCountRequest {
    override operator fun invoke(p1: Any?): EventsCountRequest {
        val string = p1 as String?
        val lang = api.getProviderCode()
        val platform = api.baseUrl
        // The flag is sent as 1 or 0, and countEvents is null for live requests but 1 otherwise.
        return EventsCountRequest(
            time = time,
            live = if (live)
                1
            else
                0,
            sportId = sportId,
            platform = platform,
            langId = lang,
            countEvents = if (live)
                null
            else
                1,
        )
    }
}
