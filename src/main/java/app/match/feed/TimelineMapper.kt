/*
 * Converts live timeline sport groups into matches with their stakes. toSummary walks every event
 * of every group and keeps those with a non-zero eventId and no base match. Each kept event is
 * mapped through toGameEvent and toUniquePlayers. It also records, as whoHasLinked, the ids of
 * kept events that other events name as their base match. toGameEvent decides the status and
 * country info, and toUniquePlayers keeps outcomes priced above 1 and drops duplicates by api id.
 */
package app.match.feed

import api.dto.SportGroup.SportEvent
import api.dto.SportGroup
import app.network.parsing.isTruthy
import app.util2.TextSanitizer
import app.util2.parseAmount
import app.util2.toBetStatus
import model.Championship
import model.LiveMatches
import model.Match
import model.MatchStatus
import model.MatchType
import model.MatchWithStakes
import model.Sport
import model.Stake
import java.math.BigDecimal

object TimelineMapper {
    /**
     * Builds the result in input order. sportIdFromDetails is used only when a group has no
     * sportId, fetchType becomes the time offset, and inActive selects the country code.
     */
    fun toSummary(
        timelineList: List<SportGroup>,
        sportIdFromDetails: Int?,
        fetchType: Int,
        inActive: Boolean
    ): LiveMatches {
        val list = mutableListOf<MatchWithStakes>()
        // Holds the ids of kept events that at least one event links to; because it is a set, each
        // id appears once.
        val announcement = HashSet<Long>()


        timelineList.forEach { sportGroup ->
            sportGroup.items?.forEach { event ->
                val eventLong = event.eventId.takeIf { it != 0L }
                // A missing base match counts as 0, the same as no base match.
                val eventGroupLong = event.statBaseMatch ?: 0L

                // Only events that are not attached to another match
                if (eventLong != null && eventGroupLong == 0L) {

                    val eventId = eventLong
                    // The sport id falls back from the group to sportIdFromDetails and then to 0.
                    val categoryEvents =
                        Sport(
                            id = sportGroup.sportId ?: sportIdFromDetails ?: 0,
                            name = sportGroup.sportName.orEmpty(),
                            matchCount = null
                        )
                    // The group id becomes the championship id, or 0 if it is missing or not
                    // numeric; toGameEvent may replace it with the event's resultId.
                    val country = sportGroup.id?.toLongOrNull() ?: 0L
                    val categoryName = sportGroup.categoryName.orEmpty()

                    // isLive is always true here, so every match is LIVE and its status comes from
                    // toBetStatus.
                    val gameEvent = this.toGameEvent(
                        dto = event,
                        sport = categoryEvents,
                        isLive = true,
                        timeOffset = fetchType,
                        championship = Championship(
                            comment = "", id = country,
                            matchesCount = null,
                            name = categoryName
                        ),
                        lockClientStateToInterface = inActive
                    )
                    val stakes = this.toUniquePlayers(event)
                    val matchWithStakes = MatchWithStakes(gameEvent, stakes)
                    // Events of any group that refer to this one as their base match
                    val eventsInCategory = timelineList.sumOf { group ->
                        group.items
                            ?.filter { it.statBaseMatch == eventId }
                            ?.count() ?: 0
                    }
                    // For example, if two events in any groups name 42 as their base match, the
                    // count is 2 and 42 is added once.
                    if (eventsInCategory > 0) {
                        announcement.add(eventId)
                    }
                    // Linked events are never added themselves, because their statBaseMatch is
                    // non-zero.
                    list.add(matchWithStakes)
                }

            }
        }

        return LiveMatches(
            matches = list,
            whoHasLinked = announcement
        )
    }

    /**
     * Maps one event to a Match whose id is the event's eventId; a numeric resultId overrides the
     * championship id.
     */
    fun toGameEvent(
        dto: SportEvent,
        sport: Sport,
        isLive: Boolean,
        timeOffset: Int,
        championship: Championship,
        lockClientStateToInterface: Boolean,
    ): Match {
        // A resultId that is not numeric leaves the caller's championship unchanged.
        val eventId = dto.resultId?.toLongOrNull()
        // Defaults to 0 when eventId is null; toSummary only passes events whose eventId is
        // non-null and non-zero.
        val timeofeventNew = dto.eventId ?: 0L

        val time = TextSanitizer.parseTimeOffset(timeOffset, dto.type)
        val timeinfo = dto.name ?: ""
        val type = if (isLive) MatchType.LIVE else MatchType.LINE

        // Live events map the match state, the others are only open when it is 0
        val statusType = when {
            isLive -> dto.matchState?.toIntOrNull().toBetStatus()
            // For events that are not live, state "0" gives NORMAL, while "1", an empty state or a
            // missing state gives SUSPENDED.
            dto.matchState?.toIntOrNull() == 0 -> MatchStatus.NORMAL
            else -> MatchStatus.SUSPENDED
        }

        val team1Name = dto.cellOne ?: ""
        val team2Name = dto.cellTwo ?: ""

        // A blank full code falls back to the short one; a missing one stays null
        val countryCode =
            if (lockClientStateToInterface) {
                dto.countryCodeFull?.ifBlank { dto.countryCode }
            } else dto.countryCode

        // Uses the same four codes in the same order as EventMapper2, with isLive as the flag; no
        // ball owner is added here.
        val countryMainWithEvent =
            ScoreTextParser.parse(
                listOf(
                    dto.sportCode,
                    dto.sportCodeDetail,
                    dto.marketCode,
                    countryCode
                ),
                isLive
            )

        // Unlike EventMapper2, baseId is used directly as a number, with 0 as the fallback.
        return Match(
            id = timeofeventNew,
            date = time.toLong(),
            name = timeinfo,
            type = type,
            sport = sport,
            status = statusType,
            team1Name = team1Name,
            team2Name = team2Name,
            matchInfo = countryMainWithEvent,
            betRadarId = dto.baseId ?: 0L,
            championship = if (eventId != null) championship.copy(id = eventId) else championship,
            onlySingleBets = dto.specialValue.isTruthy(),
            hasEventCentreUFC = dto.imageMt.isTruthy()
        )
    }

    /**
     * Builds one event's stakes, keeping only outcomes priced above 1. When several outcomes share
     * an api id, only the first survives distinctBy, so outcomes without an api id all share ""
     * and collapse to one. A null item list gives an empty list.
     */
    fun toUniquePlayers(dto: SportEvent): List<Stake> {
        return dto.items
            ?.mapNotNull { seItem ->
                // Only outcomes with a coefficient above 1 are kept
                parseAmount(seItem.value).takeIf { it.value > BigDecimal.ONE }?.let { coef ->

                    val ruName = seItem.name ?: ""

                    // NameFormatter receives the outcome name, a non-blank shortCode or otherwise
                    // the name, index as the suffix and payoutPercent as the handicap. marketData
                    // for "m:1:2" is "1:2".
                    Stake(
                        maxBet = null, eventId = null, apid = seItem.apiId ?: "",
                        name = NameFormatter.buildName(
                            ruName,
                            seItem.shortCode?.takeIf { it.isNotBlank() } ?: ruName,
                            seItem.index ?: "",
                            seItem.payoutPercent ?: ""
                        ),
                        stakeId = seItem.id?.toLongOrNull() ?: 0L,
                        marketId = seItem.marketAlias ?: "",
                        marketGroupId = seItem.marketGroupId ?: "",
                        // Everything after the first ':' of the api id
                        marketData =
                            seItem.apiId
                                ?.split(":")
                                ?.takeIf { it.size > 1 }
                                ?.runCatching { subList(1, size).joinToString(":") }
                                ?.getOrDefault("")
                                ?: "",
                        coefficient = coef,

                        )
                }
            }
            ?.distinctBy { it.apid }
            ?: emptyList()
    }
}
