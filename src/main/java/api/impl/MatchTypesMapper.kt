/*
 * Builds a MatchScheduleRequest whose matchIds joins the map's keys in HashMap iteration order,
 * ignoring the Int values: keys 1 and 2 give "[1,2]", and an empty map gives "[]".
 */
package api.impl

import app.api.request.MatchScheduleRequest

class MatchTypesMapper(
    val typesById: HashMap<Long, Int>,
    val api: HistoryApiImpl,
) : (String) -> MatchScheduleRequest {
    override fun invoke(session: String): MatchScheduleRequest = MatchScheduleRequest(
        matchIds = typesById.toList().joinToString(",", "[", "]") { it.first.toString() },
        platform = api.baseUrl,
        timeShift = api.retryCount,
        langId = api.getProviderCode()
    )
}
