/*
 * Fetches match results and turns them into a single finished match plus a list of result entries.
 * The first returned row supplies the date, team names, sport name and category. All rows together
 * are searched for a score and mapped to entries.
 */
package api.impl

import app.api.request.MatchRequest
import app.obvabex.valueOrDefault
import app.match.feed.TextPatternFinder
import app.network.parsing.isTruthy
import model.BallOwner
import model.Championship
import model.Match
import model.MatchInfo
import model.MatchResult as MatchResult2
import model.MatchStatus
import model.MatchType
import model.Sport
import java.text.SimpleDateFormat
import java.util.Locale

internal class MatchResultContinuation(
    private val impl: MatchApiImpl,
    private val startTime: Long,
    private val sportId: Int,
) : suspend (app.api.request.MatchRequest, String) -> MatchResult2 {
    override suspend fun invoke(request: app.api.request.MatchRequest, idsArgument: String): MatchResult2 {
        val response = impl.retrofitApi.getMatchResults(request, idsArgument)
        // A missing response value becomes an empty list.
        val data = response.valueOrDefault(emptyList())

        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT)
        // An empty list makes first() throw NoSuchElementException, so at least one row is
        // required.
        val first = data.first()

        val dateStr = first.date?.trim().orEmpty()
        val timeStr = first.time?.trim().orEmpty()
        // Date and time are joined only when both are non-blank. Otherwise the empty string fails
        // to parse below and the date becomes 0.
        val dateTimeStr = if (dateStr.isBlank() || timeStr.isBlank()) {
            ""
        } else {
            "$dateStr $timeStr"
        }

        val team1 = first.team1?.trim().orEmpty()
        val team2 = first.team2?.trim().orEmpty()
        // A blank matchName is rebuilt from the teams: "A" and "B" give "A - B". If only one team
        // is non-blank, that team's name is used.
        val matchName = first.matchName.orEmpty().ifBlank {
            if (team1.isBlank()) team2 else if (team2.isBlank()) team1 else "$team1 - $team2"
        }

        // Any parse failure, including the empty string, yields 0L rather than propagating.
        val date = try {
            dateFormat.parse(dateTimeStr).time
        } catch (e: Throwable) {
            0L
        }

        val match = Match(
            id = startTime,
            date = date,
            name = matchName,
            type = MatchType.RESULTS,
            sport = Sport(
                id = sportId,
                name = first.sportName.orEmpty(),
                matchCount = null,
            ),
            status = MatchStatus.FINISHED,
            team1Name = team1,
            team2Name = team2,
            matchInfo = MatchInfo(
                "",
                // Score is looked up with progressively looser patterns
                app.match.feed.TextPatternFinder.findPattern("\\s\\d*:\\d*\\s", data)
                    ?: app.match.feed.TextPatternFinder.findPattern("\\(\\d*:\\d*\\)", data)
                    ?: app.match.feed.TextPatternFinder.findPattern("\\d*\\.\\d*:\\d*\\.\\d*\\s", data),
                "",
                BallOwner.UNKNOWN,
            ),
            betRadarId = 0L,
            championship = Championship(
                0L,
                first.category.orEmpty(),
                "",
                null,
            ),
            onlySingleBets = false,
            hasEventCentreUFC = false,
        )

        // Each row becomes one entry: its type text, marked as main when matchMark is truthy.
        val results = data.map {
            MatchResult2.Entry(
                text = it.type.orEmpty(),
                isMain = it.matchMark.isTruthy(),
            )
        }
        return MatchResult2(match, results)
    }
}
