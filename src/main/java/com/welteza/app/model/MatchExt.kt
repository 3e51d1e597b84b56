/*
 * Derives state from a Match: whether it has started, whether it is an outright, whether
 * subscription, timeline or statistics apply based on betRadarId, and whether it falls in a time
 * window. It also copies matches into related models and builds a MatchChain. wasStarted and
 * applyTimeFilter read System.currentTimeMillis, so the same match can give different results over
 * time.
 */
package com.welteza.app.model

import model.BallOwner
import model.LightMatch
import model.Match
import model.MatchResult
import model.MatchType
import model.MatchWithStakes

/**
 * LINE is never started and LIVE always is. EARLY_BETS counts as started once its date has passed
 * or any live sign appears. Every other type gives false.
 */
fun Match.wasStarted(): Boolean = when (type) {
    MatchType.LINE -> false
    MatchType.EARLY_BETS -> {
        val currentDate = System.currentTimeMillis()
        if (date < currentDate) {
            true
        } else {

            // Only a real minute counts: a blank value or a zero marker such as "0", "0'" or "0\""
            // is ignored.
            val minute = matchInfo.time.takeIf { it.isNotBlank() && it != "0" && it != "0'" && it != "0\"" }
            // Both sides must be non-empty, not "0" and not "-". For example ("2","1") counts as a
            // live sign, but ("1","0") does not.
            val score = matchInfo.score?.takeIf { (scoreTeam1, scoreTeam2) ->
                scoreTeam1 != ""
                        && scoreTeam2 != ""
                        && scoreTeam1 != "0"
                        && scoreTeam2 != "0"
                        && scoreTeam1 != "-"
                        && scoreTeam2 != "-"
            }
            val hasBallOwner = matchInfo.ballOwner != BallOwner.UNKNOWN

            when {
                minute != null -> true
                score != null -> true
                hasBallOwner -> true
                else -> false
            }
        }
    }
    MatchType.LIVE -> true
    else -> false
}

fun Match.isOutright(): Boolean = team1Name.trim().isBlank() || team2Name.trim().isBlank()

val Match.nameOrChampName: String
    get() = if (name.isBlank()) championship.name else name

/**
 * True only for a non-empty map, a non-zero betRadarId and that key being present. The mapped
 * value is not checked.
 */
fun Match.canSubscribe(ids: Map<Long, BetRadarId>): Boolean {
    return when {
        ids.isEmpty() -> false
        betRadarId == 0L -> {
            false
        }
        else -> {
            ids.containsKey(betRadarId)
        }
    }
}

/**
 * Unlike canSubscribe, a key mapped to null gives false, because the looked-up value must be
 * non-null.
 */
fun Match.hasTimeline(ids: Map<Long, BetRadarId?>): Boolean {
    return when {
        ids.isEmpty() -> false
        betRadarId == 0L -> false
        else -> {
            val betRadarIdElement = ids[betRadarId]
            betRadarIdElement != null
        }
    }
}

/**
 * hasEventCentreUFC alone is enough; otherwise statistics need both the flag and a non-zero
 * betRadarId.
 */
fun Match.hasStatistics(isAvailableStatistics: Boolean): Boolean {
    return this.hasEventCentreUFC || (isAvailableStatistics && betRadarId != 0L)
}

fun Match.toMatchWithStakes(): MatchWithStakes {
    return MatchWithStakes(this, listOf())
}

fun Match.toMatchResult(): MatchResult {
    return MatchResult(this, listOf())
}

fun Match.toMatchVideoIdCheck(): MatchVideoIdCheck {
    return MatchVideoIdCheck(
        matchId = id,
        sportId = sport.id,
        matchDate = date,
        matchType = type,
    )
}

fun Match.toLightMatch(): LightMatch {
    return LightMatch(
        id = id,
        name = name,
        date = date,
        type = type,
        sport = sport,
        status = status,
        championship = championship
    )
}

/**
 * Keeps the first occurrence of each match id and skips later ones. For example, ids [1, 2, 1]
 * give items for 1 and 2. A null list gives an empty chain.
 */
fun List<Match>?.toMatchChain(): MatchChain {
    val items = ArrayList<MatchChain.Item>()

    if (this != null) {
        for (match in this) {
            if (items.none { it.matchId == match.id }) {
                items.add(MatchChain.Item(match.id, match.sport.id))
            }
        }
    }

    return MatchChain(items)
}

fun Match.applyTimeFilter(timeFilter: TimeFilter): Boolean {
    return when (type) {
        MatchType.LIVE -> {
            // В LIVE все матчи без скрытия тайм фильтром
            true
        }
        else -> {
            // For example, 2 hours gives 7200000 ms, so a non-live match passes only if its date
            // is between now and now plus 2 hours. A match dated in the past fails, and 0 hours
            // disables the filter.
            val filterMillis = timeFilter.hours * 3600000L
            if (filterMillis == 0L) {
                true
            } else {
                val currentMillis = System.currentTimeMillis()

                if (currentMillis <= date && date <= currentMillis + filterMillis) {
                    true
                } else {
                    false
                }
            }
        }
    }
}
