/*
 * Turns a list of feed cards into matches paired with their stakes. toEvents sorts the cards with
 * DescendingComparator and then maps each card on its own. The card's status text picks live, line
 * or results, and that type decides where the team names, event status and match info come from.
 * Result scores are read with findPair, while live and line info goes through ScoreTextParser.
 * Odds items become stakes, which are filtered by coefficient and made unique by apid.
 */
package app.match.feed

import api.dto.MatchCard
import app.network.parsing.isTruthy
import app.network.parsing.toMillis
import app.util2.StatusMapper
import app.util2.ValueParser
import model.BallOwner
import model.Championship
import model.isExtended
import model.Match
import model.MatchInfo
import model.MatchStatus
import model.MatchType
import model.MatchWithStakes
import model.Sport
import model.Stake
import java.math.BigDecimal
import java.util.regex.Pattern

internal object EventMapper {

    /**
     * Finds the first match of pattern in target and splits it at the colon. The target is padded
     * with a space on each side so a pattern that needs surrounding whitespace can also match at
     * either end. For "(3:0)", the halves "(3" and "0)" lose their brackets, giving ("3", "0").
     * Returns null for null or blank input, for no match, or when either half is blank, as with "
     * : ".
     */
    fun findPair(target: String?, pattern: String): Pair<String, String>? {
        val p = Pattern.compile(pattern)
        if (target.isNullOrBlank()) return null
        val matcher = p.matcher(" $target ")
        if (!matcher.find()) return null
        val first = matcher.group(0)
            ?.split(":")
            ?.getOrNull(0)
            ?.replace("(", "")
            ?.trim()
            ?.takeIf { it.isNotBlank() }
        val second = matcher.group(0)
            ?.split(":")
            ?.getOrNull(1)
            ?.replace(")", "")
            ?.trim()
            ?.takeIf { it.isNotBlank() }
        return if (first != null && second != null) Pair(first, second) else null
    }

    /**
     * typeCut only changes which country code goes into the live and line info text; cards with a
     * higher order come first in the result.
     */
    fun List<MatchCard>.toEvents(typeCut: Boolean): ArrayList<MatchWithStakes> {
        val ordered = sortedWith(DescendingComparator())
        return ordered.map { matchCard ->
            val matchId = matchCard.recordId ?: 0L

            // A null or unrecognised status, not only "results", gives RESULTS.
            val matchTypeRaw = matchCard.status?.lowercase()
            val matchType = when (matchTypeRaw) {
                "live" -> MatchType.LIVE
                "line" -> MatchType.LINE
                else -> MatchType.RESULTS
            }

            val team1: String
            val team2: String
            val eventName: String
            when (matchType) {
                MatchType.LIVE, MatchType.LINE -> {
                    team1 = matchCard.cellOne ?: ""
                    team2 = matchCard.cellTwo ?: ""
                    eventName = matchCard.name ?: ""
                }
                else -> { // RESULTS, the only other type set above
                    // Result names come from the last result; if one side is blank the other alone
                    // becomes the event name, and with both blank the name is blank.
                    val lr = matchCard.lastResult
                    team1 = lr?.team1 ?: ""
                    team2 = lr?.team2 ?: ""
                    eventName = if (team1.isBlank()) team2 else if (team2.isBlank()) team1 else team1 + " - " + team2
                }
            }

            val timeMillis = matchCard.type.toMillis()

            val sportId = matchCard.sportId?.toIntOrNull() ?: 0
            val sportName = matchCard.sportMark ?: ""
            val sport = Sport(id = sportId, name = sportName, matchCount = null)

            val betStatus = when (matchType) {
                MatchType.RESULTS -> MatchStatus.FINISHED
                // Line events are open only when the state flag is truthy; live events map the
                // state parsed as an integer, which is null when it is missing or not numeric.
                MatchType.LINE -> if (isTruthy(matchCard.matchState)) MatchStatus.NORMAL else MatchStatus.SUSPENDED
                else -> StatusMapper.toBetStatus(matchCard.matchState?.toIntOrNull()) // LIVE
            }

            val matchInfo = when (matchType) {
                // The spaced form is tried before the bracketed form, so "Won 2:1 (1:0)" yields
                // the score ("2", "1").
                MatchType.RESULTS -> {
                    // Score like " 1:0 " or "(1:0)" in the result text
                    val score = findPair(matchCard.lastResult?.type, "\\s\\d*:\\d*\\s")
                        ?: findPair(matchCard.lastResult?.type, "\\(\\d*:\\d*\\)")
                    MatchInfo(time = "", score = score, comment = "", ballOwner = BallOwner.UNKNOWN)
                }
                else -> {
                    val full = matchCard.countryCodeFull
                    val markets = listOf(
                        matchCard.sportCode,
                        matchCard.sportCodeDetail,
                        matchCard.marketCode,
                        // A blank full code falls back to the short one; a missing one stays null
                        if (typeCut) full?.let { if (it.isBlank()) matchCard.countryCode else it } else matchCard.countryCode
                    )
                    // A score is extracted here only when isExtended is true for the match type.
                    ScoreTextParser.parse(markets, matchType.isExtended())
                }
            }

            val betradarId = matchCard.baseId ?: 0L
            // resultId wins when it parses as a number; a missing or non-numeric value falls
            // through to categoryId, then to 0.
            val tournamentId = (matchCard.resultId?.toLongOrNull()) ?: (matchCard.categoryId?.toLongOrNull()) ?: 0L
            val tournamentName = matchCard.categoryMark ?: ""
            val tournament = Championship(tournamentId, tournamentName, "", null)

            val onlySingle = isTruthy(matchCard.specialValue)
            val eventCentreUFC = isTruthy(matchCard.imageMt)

            val event = Match(
                id = matchId,
                date = timeMillis,
                name = eventName,
                type = matchType,
                sport = sport,
                status = betStatus,
                team1Name = team1,
                team2Name = team2,
                matchInfo = matchInfo,
                betRadarId = betradarId,
                championship = tournament,
                onlySingleBets = onlySingle,
                hasEventCentreUFC = eventCentreUFC
            )

            // Only stakes with a coefficient above 1, unique by apid
            val stakes = matchCard.items
                ?.asSequence()
                ?.map { item ->
                    val coeffAmount = ValueParser.parseAmount(item.value)
                    // Returning null drops the item, so a coefficient of exactly 1 or less, such
                    // as 1.00, never becomes a stake, while 1.01 does.
                    if (coeffAmount.value <= BigDecimal.ONE) return@map null
                    val rawName = item.name ?: ""
                    // A blank or missing short code falls back to the raw name.
                    val short = item.shortCode?.takeIf { it.isNotBlank() } ?: rawName
                    val displayName = NameFormatter.buildName(rawName, short, item.index ?: "", item.payoutPercent ?: "")
                    // marketData is the apiId without its first colon-separated part: "12:3:4"
                    // gives "3:4", and an apiId that has no colon, is blank or is missing gives
                    // "".
                    Stake(
                        apid = item.apiId ?: "",
                        name = displayName,
                        maxBet = null,
                        stakeId = item.id?.toLongOrNull() ?: 0L,
                        eventId = null,
                        marketId = item.marketAlias ?: "",
                        marketData = item.apiId?.takeIf { it.isNotBlank() }?.split(":")?.let { parts -> if (parts.size > 1) parts.subList(1, parts.size).joinToString(":") else "" } ?: "",
                        coefficient = coeffAmount,
                        marketGroupId = item.marketGroupId ?: ""
                    )
                }
                ?.filterNotNull()
                ?.distinctBy { it.apid }
                ?.toList()
                ?: emptyList()

            // distinctBy keeps only the first stake for each apid, so items whose apiId is missing
            // all share one blank apid and collapse into a single stake.
            MatchWithStakes(event, stakes)
        }.toCollection(ArrayList())
    }
}
