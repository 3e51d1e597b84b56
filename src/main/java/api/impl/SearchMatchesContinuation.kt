/*
 * Runs a match search and turns the hits into matches without stakes. Hits are kept only if they
 * fit the configured search region, then grouped by sport id in order of first appearance, and
 * each hit becomes a Match whose team names are split from its market label. The request's
 * timeShift is also used to parse each hit's update time.
 */
package api.impl

import api.dto.SearchListResponse
import app.api.request.SearchRequest
import app.obvabex.valueOrDefault
import app.util2.TextSanitizer
import model.BallOwner
import model.Championship
import model.Match
import model.MatchInfo
import model.MatchStatus
import model.MatchType
import model.MatchWithStakes
import model.Sport

class SearchMatchesContinuation(
    private val owner: MatchApiImpl
) : suspend (SearchRequest, String) -> List<MatchWithStakes> {
    override suspend fun invoke(searchRequest: SearchRequest, token: String): List<MatchWithStakes> {
        // valueOrDefault is given an empty SearchListResponse as the fallback; a null search list
        // then leads to an empty result below.
        val response = owner.retrofitApi.search(searchRequest, token)
            .valueOrDefault(SearchListResponse())
        val timeShift = searchRequest.timeShift
        val searchRegion = owner.config.searchRegion
        // An entry passes when either side is blank or its comma-separated list contains the region
        val entries = response.search
            ?.filter { entry ->
                val regions = entry.deepLink ?: ""
                val parts = regions.split(",")
                searchRegion.isBlank() || regions.isBlank() || parts.isEmpty() || parts.contains(searchRegion)
            }
            ?: emptyList()
        // Groups in first-seen order with a linear lookup per hit; a null sport id falls into
        // group 0.
        val grouped = ArrayList<Pair<Int, MutableList<Match>>>()
        for (entry in entries) {
            val sportId = entry.sportId ?: 0
            val groupEntry = grouped.firstOrNull { it.first == sportId }
                ?: Pair(sportId, ArrayList<Match>()).also { grouped.add(it) }
            val isLive = entry.title.equals("live", ignoreCase = true)
            val marketLabel = entry.market ?: ""
            // Names come only from exactly two parts: "A - B" gives A and B, while "A - B - C", a
            // label without " - ", or a side that is just "-" leaves both names blank.
            val commands = marketLabel.split(Regex(" - "))
            val home: String
            val away: String
            if (commands.size == 2) {
                val c1 = commands[0].trim()
                val c2 = commands[1].trim()
                if (c1 == "-" || c2 == "-") {
                    home = ""
                    away = ""
                } else {
                    home = c1
                    away = c2
                }
            } else {
                home = ""
                away = ""
            }
            // Search hits carry no stakes or match info, so ids, championship and info are filled
            // with fixed defaults; the championship keeps only the hit's category name.
            val match = Match(
                id = entry.matchId ?: 0L,
                date = TextSanitizer.parseTimeOffset(timeShift, entry.updateTime),
                name = marketLabel,
                type = if (isLive) MatchType.LIVE else MatchType.LINE,
                sport = Sport(sportId, entry.sport ?: "", null),
                status = MatchStatus.NORMAL,
                team1Name = home,
                team2Name = away,
                matchInfo = MatchInfo("", null, "", BallOwner.UNKNOWN),
                betRadarId = 0L,
                championship = Championship(0L, entry.category ?: "", "", null),
                onlySingleBets = false,
                hasEventCentreUFC = false
            )
            groupEntry.second.add(match)
        }
        val result = ArrayList<MatchWithStakes>()
        // Flattening the groups reorders output: hits with sports 1, 2, 1 come out as first,
        // third, second.
        for (group in grouped) {
            for (match in group.second) {
                result.add(MatchWithStakes(match, emptyList()))
            }
        }
        return result
    }
}
