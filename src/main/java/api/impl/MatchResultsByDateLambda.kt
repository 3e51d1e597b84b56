/*
 * Fetches finished match results for one sport and date, flattening each response group's rs items
 * into Match values. Each group's hCode becomes the championship name after the sport prefix is
 * removed, and each item's timestamp is shifted by the request's timeShift.
 */
package api.impl

import app.api.request.DateRequest
import app.obvabex.valueOrDefault
import app.util2.TextSanitizer
import model.BallOwner
import model.Championship
import model.Match
import model.MatchInfo
import model.MatchStatus
import model.MatchType
import model.Sport

/** Fetches match results for a given sport and date, stripping the sport prefix from championship names and converting timestamps. */
internal class MatchResultsByDateLambda(
    private val impl: MatchApiImpl,
    private val sport: Sport
) : suspend (DateRequest, String) -> List<Match> {
    override suspend fun invoke(request: DateRequest, token: String): List<Match> {
        val response = impl.retrofitApi.getResults(request, token).valueOrDefault(emptyList())
        val timeShift = request.timeShift
        return response.flatMap { searchResponse ->
            searchResponse.rs.orEmpty().map { item ->
                var hCode = searchResponse.hCode.orEmpty()
                // For sport "Soccer", a group hCode of "soccer. Premier" becomes "Premier".
                // replace removes every case-insensitive occurrence of the prefix, not only the
                // leading one.
                if (sport.name.isNotBlank()) {
                    val prefix = sport.name + "."
                    if (hCode.startsWith(prefix, ignoreCase = true)) {
                        hCode = hCode.replace(prefix, "", ignoreCase = true).trim()
                    }
                }
                // The match name comes from the item's own hCode, while the championship uses the
                // group's stripped hCode.
                Match(
                    id = item.id ?: 0L,
                    date = TextSanitizer.parseTimeOffset(timeShift, item.timestamp),
                    name = item.hCode.orEmpty(),
                    type = MatchType.RESULTS,
                    sport = sport,
                    status = MatchStatus.FINISHED,
                    team1Name = item.c1.orEmpty(),
                    team2Name = item.c2.orEmpty(),
                    matchInfo = MatchInfo("", null, item.it?.main.orEmpty(), BallOwner.UNKNOWN),
                    betRadarId = 0L,
                    championship = Championship(0L, hCode, "", null),
                    onlySingleBets = false,
                    hasEventCentreUFC = false
                )
            }
        }
    }
}
