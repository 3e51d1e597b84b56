/*
 * Fetches match statuses for a schedule request and builds a map from match id to parsed
 * MatchType.
 */
package api.impl

import app.api.request.MatchScheduleRequest
import app.util2.parseViewMode
import model.MatchType
import kotlin.Pair

class MatchesTypesContinuation(
    val api: HistoryApiImpl,
) : suspend (MatchScheduleRequest, String) -> Map<Long, MatchType> {

    override suspend operator fun invoke(request: MatchScheduleRequest, langId: String): Map<Long, MatchType> {

        return api.historyRetrofitApi.listMatchStatuses(
            request,
            langId
        )

            .data.orEmpty().mapNotNull {
                val type = parseViewMode(it.viewMode)
                // The id is read from rateDifference. Null data yields an empty map, entries whose
                // view mode or id fails to parse are dropped, and toMap keeps the last entry for a
                // duplicate id.
                val id = it.rateDifference?.toLongOrNull()

                if (type == null || id == null) return@mapNotNull null
                Pair(id, type)
            }

            .toMap()
    }

}
