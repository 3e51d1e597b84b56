/*
 * Converts a match details response into domain objects: toGameEvent builds one Match header, and
 * toTimelineEvents builds market groups with their priced outcomes. Missing text defaults to empty
 * strings, and ids that are missing or not numeric default to zero. toGameEvent takes the start
 * time from TextSanitizer and the match info from ScoreTextParser, then adds the ball owner.
 * toTimelineEvents keeps only outcomes whose parsed coefficient is above 1. The object has no
 * fields, so the two methods share no state and can be called in any order.
 */
package app.match.feed

import api.dto.MatchDetails
import app.network.parsing.isTruthy
import app.util2.TextSanitizer
import app.util2.parseAmount
import app.util2.toBetStatus
import model.BallOwner
import model.CategoryEntry
import model.CategoryIdInfo
import model.Championship
import model.Match
import model.MatchStatus
import model.MatchType
import model.Sport
import model.Stake
import model.StakeName
import model.isExtended
import java.math.BigDecimal

object EventMapper2 {
    /**
     * Builds the match header. The id, sport and type come from the caller rather than the dto,
     * and lockClientStateToInterface chooses which country code goes to ScoreTextParser.
     */
    fun toGameEvent(
        dto: MatchDetails,
        sport: Sport,
        eventId: Long,
        timeOffset: Int,
        type: MatchType,
        lockClientStateToInterface: Boolean,
    ): Match {

        // The start time depends on both the caller's offset and the dto type, and it is converted
        // with toLong when it is stored in Match.date.
        val time = TextSanitizer.parseTimeOffset(timeOffset, dto.type)
        val timeinfo = dto.name ?: ""

        // Extended view types carry a numeric match state, the others only the block flag
        val statusType = when {
            // A state that is not numeric, such as "abc", reaches toBetStatus as null.
            type.isExtended() -> dto.matchState?.toIntOrNull().toBetStatus()
            // For other types, a truthy block id means the match is open; otherwise it is
            // SUSPENDED.
            dto.blockId.isTruthy() -> MatchStatus.NORMAL
            else -> MatchStatus.SUSPENDED
        }

        val team1Name = dto.cellOne ?: ""
        val team2Name = dto.cellTwo ?: ""

        // A blank full code falls back to the short one; a missing one stays null
        val countryCode =
            if (lockClientStateToInterface) {
                dto.countryCodeFull?.ifBlank { dto.countryCode }
            } else dto.countryCode

        // The four codes are passed in this fixed order, with type.isExtended() as the flag. The
        // result is copied below to add the ball owner.
        val country =
            ScoreTextParser.parse(
                listOf(
                    dto.sportCode,
                    dto.sportCodeDetail,
                    dto.marketCode,
                    countryCode
                ),
                type.isExtended()
            )

        val ball = dto.ball
        // Ball letters are matched without regard to case: "l" gives TEAM1, "R" gives TEAM2, and
        // anything else, including null, gives UNKNOWN.
        val ballValue = when {
            "L".equals(ball, ignoreCase = true) -> BallOwner.TEAM1
            "R".equals(ball, ignoreCase = true) -> BallOwner.TEAM2
            else -> BallOwner.UNKNOWN
        }

        val info = country.copy(ballOwner = ballValue)

        // The championship id falls back to 0 when champId is missing or not numeric; for example,
        // "12a" gives 0.
        val championship =
            Championship(
                comment = "", id = dto.champId?.toLongOrNull() ?: 0L,
                matchesCount = null,
                name = dto.categoryName ?: ""
            )

        // betRadarId uses baseId with the same zero fallback, and both flags come from isTruthy
        // checks on specialValue and imageMt.
        return Match(
            id = eventId,
            date = time.toLong(),
            name = timeinfo,
            type = type,
            sport = sport,
            status = statusType,
            team1Name = team1Name,
            team2Name = team2Name,
            matchInfo = info,
            betRadarId = dto.baseId?.toLongOrNull() ?: 0L,
            championship = championship,
            onlySingleBets = dto.specialValue.isTruthy(),
            hasEventCentreUFC = dto.imageMt.isTruthy()
        )
    }

    /**
     * Turns each group in details.items into a CategoryEntry in order. A null group list gives an
     * empty list, and a group with no outcomes gets an empty stake list.
     */
    fun toTimelineEvents(details: MatchDetails): List<CategoryEntry> {
        return details.items?.map { group ->
            val categoryInfo =
                CategoryIdInfo(
                    id = group.id?.toIntOrNull() ?: 0,
                    eventsCount = group.eventCount?.toIntOrNull() ?: 0,
                    time = group.name ?: "",
                )

            CategoryEntry(
                stakes = group.items
                    ?.mapNotNull { outcome ->
                        // Only outcomes with a coefficient above 1 are kept
                        parseAmount(outcome.value).takeIf { it.value > BigDecimal.ONE }?.let { coef ->

                            val rareName = outcome.outcomeName ?: ""
                            val ruName = outcome.name ?: ""

                            // Uses a non-blank index and otherwise falls back to the outcome name;
                            // for example, index " " with name "Win" gives "Win".
                            val shortName =
                                outcome.index
                                    ?.takeIf { it.isNotBlank() }
                                    ?: outcome.name
                                    ?: ""

                            // The name fields are mixed: value is the outcome name, shortValue is
                            // the group name held in categoryInfo.time, and categoryName is
                            // outcomeName. marketData for "m:1:2" is "1:2", and an api id without
                            // a colon gives "".
                            Stake(
                                maxBet = null, eventId = null, apid = outcome.apiId ?: "",
                                name = StakeName(
                                    value = ruName,
                                    totalOrHandicapValue = shortName,
                                    shortValue = categoryInfo.time,
                                    categoryName = rareName,
                                    technicalValue = outcome.payout ?: ""
                                ),
                                stakeId = outcome.id?.toLongOrNull() ?: 0L,
                                marketId = outcome.marketAlias ?: "",
                                marketGroupId = outcome.marketGroupId ?: "",
                                // Everything after the first ':' of the api id
                                marketData =
                                    outcome.apiId
                                        ?.split(":")
                                        ?.takeIf { it.size > 1 }
                                        ?.runCatching { subList(1, size).joinToString(":") }
                                        ?.getOrDefault("")
                                        ?: "",
                                coefficient = coef,
                            )
                        }
                    }
                    .orEmpty(),

                category = categoryInfo
            )
        } ?: emptyList()
    }


}
