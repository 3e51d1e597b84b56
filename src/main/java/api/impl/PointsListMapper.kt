/*
 * Builds a MatchScheduleRequest from a fixed list of pairs and ignores the String it is given.
 */
package api.impl

import app.api.request.MatchScheduleRequest

internal class PointsListMapper(private val points: List<Pair<Long, Int>>, private val owner: MatchApiImpl) : Function1<String, MatchScheduleRequest> {
    /**
     * An empty points list still yields "[]" as matchIds.
     */
    override fun invoke(p1: String): MatchScheduleRequest {
        // Points are sent as a bracketed, comma-separated list
        val param = points.joinToString(separator = ",", prefix = "[", postfix = "]", transform = FastFootItem_Location_All2)
        // The platform, timeShift and langId values are read from owner each time invoke runs.
        return MatchScheduleRequest(
            matchIds = param,
            platform = owner.baseUrl,
            timeShift = owner.retryCount,
            langId = owner.getProviderCode()
        )
    }
}
