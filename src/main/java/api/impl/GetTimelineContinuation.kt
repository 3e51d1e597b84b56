/*
 * Fetches a match's timeline events with a session token and turns the raw response into a
 * Timeline model. Event types that are not listed are dropped, and missing ids and names get fixed
 * defaults. Match-started and match-ended flags are gathered during the loop so the result can
 * report hasStart and hasEnd. Events are collected in received order and then reversed.
 */
package api.impl

import com.welteza.app.model.Defaults
import app.api.request.BetRadarRequest
import java.util.Locale
import model.Competitor
import model.Score
import model.Timeline
import model.TimelineEventType
import model.TimelineItem
import model.Player
import model.Defaults2

class GetTimelineContinuation(
    val api: TimelineApiImpl,
    val matchId: Long,
    val page: Int,
) : suspend (String) -> Timeline {

    override suspend operator fun invoke(sessionToken: String): Timeline {
        val body = api.timelineRetrofitApi.getTimelineEvents(
            BetRadarRequest(api.config.platform, api.getProviderCode(), matchId),
            sessionToken
        )

        // A missing home or away competitor stops parsing and returns the shared default timeline,
        // so no partial result is built.
        val home = body.competitorHome ?: return Defaults2.DEFAULT
        val away = body.competitorAway ?: return Defaults2.DEFAULT

        // Missing competitor ids or names fall back to fixed placeholder strings instead of
        // failing.
        val competitorHome = Competitor(home.id ?: "id_home", home.name ?: "Home", Competitor.CompetitorType.HOME)
        val competitorAway = Competitor(away.id ?: "id_away", away.name ?: "Away", Competitor.CompetitorType.AWAY)

        val timeline = mutableListOf<TimelineItem>()

        // These flags are set as side effects inside the type mapping, and they drive both the
        // synthetic start item and the hasStart/hasEnd result.
        var matchStarted = false
        var matchEnded = false

        // A null event list yields no items. Types are matched case-insensitively, and any
        // unlisted type leaves through return@forEach, so it adds no item and skips the player and
        // score parsing.
        body.timeline?.forEach { e ->

            val type: TimelineEventType = when (e.type?.lowercase(Locale.ROOT)) {
                "match_started" -> {
                    matchStarted = true
                    TimelineEventType.MATCH_STARTED
                }
                "corner_kick" -> TimelineEventType.CORNER_KICK
                "goal_kick" -> TimelineEventType.GOAL_KICK
                "offside" -> TimelineEventType.OFFSIDE
                "red_card" -> TimelineEventType.RED_CARD
                "score_change" -> TimelineEventType.GOAL
                "shot_on_target" -> TimelineEventType.SHOT_ON_TARGET
                "shot_off_target" -> TimelineEventType.SHOT_OFF_TARGET
                "shot_saved" -> TimelineEventType.SHOT_SAVED
                "substitution" -> TimelineEventType.SUBSTITUTION
                "yellow_card" -> TimelineEventType.YELLOW_CARD
                "period_score" -> TimelineEventType.PERIOD_SCORE
                "point" -> TimelineEventType.POINT
                "match_ended" -> {
                    matchEnded = true
                    TimelineEventType.MATCH_ENDED
                }
                else -> return@forEach
            }

            // For example, time 45 with stoppage 2 gives "45+2'", and time 30 with no stoppage
            // gives "30'". A null time gives an empty string even when a stoppage value is set.
            val time: String = when {
                e.sportEventTime == null -> ""
                e.stoppageTime.isNullOrEmpty() -> "${e.sportEventTime}'"
                else -> "${e.sportEventTime}+${e.stoppageTime}'"
            }

            val players = mutableListOf<Player>()

            e.players?.forEach { p ->
                val id = p.id
                val name = p.name

                // Players missing an id or a name are skipped, while an unrecognised role still
                // keeps the player with a null role.
                if (id != null && name != null) {
                    val role = when (p.type?.lowercase(Locale.ROOT)) {
                        "scorer" -> Player.PlayerRole.SCORER
                        "substituted_in" -> Player.PlayerRole.SUBSTITUTED_IN
                        "substituted_out" -> Player.PlayerRole.SUBSTITUTED_OUT
                        else -> null
                    }
                    players.add(Player(id, name, role))
                }
            }

            // An explicit home and away score wins. Match-end and period-score events without one
            // reuse the score of the latest goal collected so far, or the default score if no goal
            // came earlier.
            val score: Score? = when {
                e.score?.home != null && e.score.away != null -> Score(e.score.home, e.score.away)
                type == TimelineEventType.MATCH_ENDED || type == TimelineEventType.PERIOD_SCORE ->
                    timeline.findLast { it.type == TimelineEventType.GOAL }?.score ?: Defaults.DEFAULT_SCORE
                else -> null
            }

            val competitor = when (e.competitor?.lowercase(Locale.ROOT)) {
                "home" -> Competitor.CompetitorType.HOME
                "away" -> Competitor.CompetitorType.AWAY
                else -> null
            }

            // The page given at construction is stored as sportId. A missing event id becomes
            // "id", so several items can share that id.
            val timelineItem = TimelineItem(
                id = e.id ?: "id",
                type = type,
                score = score,
                sportId = page,
                players = players,
                sportEventTime = time,
                competitorType = competitor,
            )

            timeline.add(timelineItem)
        }

        // Reversing puts the last received event first. If no match_started came, a match-started
        // item is appended after reversing; an empty timeline gets
        // none.
        if (!matchStarted && timeline.isNotEmpty()) {
            timeline.reverse()
            timeline.add(
                TimelineItem(
                    id = "match_started",
                    type = TimelineEventType.MATCH_STARTED,
                    score = null,
                    sportId = page,
                    players = emptyList(),
                    sportEventTime = "",
                    competitorType = null
                )
            )
        } else {
            timeline.reverse()
        }

        // hasStart reflects only a received match_started event, not the synthetic item added
        // above.
        return Timeline(
            hasStart = matchStarted,
            hasEnd = matchEnded,
            timelineItems = timeline,
            competitorHome = competitorHome,
            competitorAway = competitorAway,
        )
    }

}
