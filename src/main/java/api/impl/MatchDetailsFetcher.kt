/*
 * Turns a match-details response into a FullMatch. It builds the sport, a list of tabs from the
 * base event and the linked events, and a game event. When the statistic points to a different
 * base match, it also builds that base match from its raw fields. Live or line mode, set at
 * construction, decides the match type and how the base match status is read. Placeholder results
 * are rejected with BrokenMatchException.
 */
package api.impl

import app.api.request.SportEventRequest
import app.obvabex.requireData
import app.match.feed.EventMapper2
import app.match.feed.ScoreTextParser
import app.network.parsing.isTruthy
import app.util2.StatusMapper
import api.dto.MatchDetails
import com.work.api.exception.BrokenMatchException
import model.FullMatch
import model.Match
import model.MatchStatus
import model.MatchTab
import model.MatchType
import model.Sport

class MatchDetailsFetcher(
    private val owner: MatchApiImpl,
    private val isLive: Boolean
) : suspend (SportEventRequest, String) -> FullMatch {

    override suspend fun invoke(request: SportEventRequest, session: String): FullMatch {
        val response = owner.retrofitApi.getStakes(request, session)
        val details: MatchDetails = requireData(response)

        val timeShift = request.timeShift
        val shouldShowCountry = owner.config.isChampComment2Allowed

        // A missing or non-numeric sport id becomes 0, and a missing name becomes an empty string.
        val sport = Sport(
            id = details.sportId?.toIntOrNull() ?: 0,
            name = details.sportName ?: "",
            null
        )

        val id = details.id?.toLongOrNull() ?: 0L
        val matchType = if (isLive) MatchType.LIVE else MatchType.LINE

        val statistic = details.statistic
        val rawBase = statistic?.baseMatches
        val baseId = rawBase?.id

        val tabs = ArrayList<MatchTab>()
        // The first tab has the lowest possible Int order and type "0". It points at the base id
        // when there is one, else at this match's id.
        tabs.add(MatchTab(Int.MIN_VALUE, baseId ?: id, "0", ""))

        statistic?.linkedEvents?.forEach { evt ->
            if (evt.eventTypeId != "0") {
                val order = evt.order?.toIntOrNull() ?: 0

                val matchId = evt.matchId?.toLongOrNull() ?: 0L

                tabs.add(MatchTab(order, matchId, evt.eventTypeId, evt.name))
            }
        }

        // Example: with own id 100, a base id of 50 or a missing base id builds a separate base
        // match, while a base id of 100 falls to the else branch.
        val fullMatch = if (rawBase != null && (baseId == null || baseId != id)) {
            val baseEvent = EventMapper2.toGameEvent(
                details, sport, id, timeShift, matchType, shouldShowCountry
            )
            val team1 = rawBase.firstTeam ?: ""
            val team2 = rawBase.secondTeam ?: ""
            // For teams "A" and "" the name is "A"; for "A" and "B" it is "A - B".
            val name = when {
                team1.isBlank() -> team2
                team2.isBlank() -> team1
                else -> "$team1 - $team2"
            }

            val baseStatus = if (isLive) {
                // A non-numeric mstate is passed on as null.
                StatusMapper.toBetStatus(rawBase.mstate?.toIntOrNull())
            } else {
                if (rawBase.mstate.isTruthy()) MatchStatus.NORMAL else MatchStatus.SUSPENDED
            }

            // The full country code falls back to the short one only when it is present but blank
            val countryCode = if (shouldShowCountry) {
                details.countryCodeFull?.ifBlank { details.countryCode }
            } else {
                details.countryCode
            }
            val info = listOf(rawBase.result, rawBase.comment, countryCode)
            val matchInfo = ScoreTextParser.parse(info, isLive)

            // The base match takes its date and championship from the event built for this match,
            // and the championship is renamed to the raw champ when one is given.
            val baseMatch = Match(
                id = baseId ?: 0L,
                date = baseEvent.date,
                name = name,
                type = matchType,
                sport = sport,
                status = baseStatus,
                team1Name = team1,
                team2Name = team2,
                matchInfo = matchInfo,
                betRadarId = rawBase.betradarId?.toLongOrNull() ?: 0L,
                championship = baseEvent.championship.copy(
                    name = rawBase.champ ?: baseEvent.championship.name
                ),
                onlySingleBets = false,
                hasEventCentreUFC = rawBase.imageMt.isTruthy()
            )

            val timeline = EventMapper2.toTimelineEvents(details)
            FullMatch(baseEvent, baseMatch, tabs, timeline)
        } else {
            val baseEvent = EventMapper2.toGameEvent(
                details, sport, id, timeShift, matchType, shouldShowCountry
            )
            val timeline = EventMapper2.toTimelineEvents(details)
            // Without a separate base match, the same event fills both places.
            FullMatch(baseEvent, baseEvent, tabs, timeline)
        }

        // Matches whose ids are all zeros or all ones are placeholders and are rejected
        val match = fullMatch.match
        if (match.championship.id == 0L && match.id == 0L && match.sport.id == 0) {
            throw BrokenMatchException()
        }
        if (match.championship.id == 1L && match.id == 1L && match.sport.id == 1) {
            throw BrokenMatchException()
        }

        return fullMatch

    }

}
