/*
 * Fetches timeline ids with the given token, building a LivePlatformRequest from the live flag and
 * the owner's base URL; missing data yields an empty list.
 */
package api.impl

import app.api.request.LivePlatformRequest

class BetRadarIdsContinuation(
    private val owner: TimelineApiImpl,
    private val live: Boolean
) : suspend (String) -> List<Long> {

    override suspend fun invoke(token: String): List<Long> {
        val request = LivePlatformRequest(live, owner.baseUrl)
        val body = owner.timelineRetrofitApi.getTimelineIds(request, token)
        val ids = body.data ?: emptyList()
        return ids
    }
}
