/*
 * Loads one page of the user's bet history and turns each raw bet into a HistoryItem. It first
 * maps every match id to its sport id across all bets, then asks for match types in one
 * unauthenticated request; if that step fails, it falls back to an empty map. Each bet's events
 * are then split into regular events and at most one bonus coefficient. Their values are
 * multiplied into a total, and betTypeCode picks the Bet variant. Flags derived from the raw bet
 * decide isRealMatch, and the page count comes straight from the response.
 */
package api.impl

import api.dto.DraveNor
import app.api.request.FilteredOffsetRequest
import app.obvabex.calcAccumulatedPayout
import app.network.parsing.isTruthy
import app.network.parsing.toMillis
import app.util2.AmountUtils
import app.util2.RankedItemFactory
import app.util2.StatusMapper
import app.util2.ValueParser
import model.Bet
import model.CalculationStatus
import model.Championship
import model.Coefficient
import model.HistoryItem
import model.HistoryPage
import model.LightMatch
import model.Limits
import model.MatchStatus
import model.MatchType
import java.math.BigDecimal

/** Fetches a single page of bet history and maps raw API items into typed [HistoryItem] values. */
internal class HistoryPageLambda(
    private val impl: TicketApiClient
) : suspend (FilteredOffsetRequest, String) -> HistoryPage {
    override suspend fun invoke(request: FilteredOffsetRequest, token: String): HistoryPage {
        val baseResponse = impl.historyRetrofitApi.getUserHistory(request, token)
        val history = baseResponse.data ?: DraveNor()

        // If the same matchId appears with several sport ids, the last one seen wins.
        val matchSports = hashMapOf<Long, Int>()
        for (bet in history.betList.orEmpty()) {
            for (event in bet.events.orEmpty()) {
                val mId = event.matchId ?: continue
                val sId = event.sportId ?: continue
                matchSports[mId] = sId
            }
        }

        // An empty map skips the network call, and any thrown failure also yields an empty map, so
        // history still loads with every match typed as RESULTS.
        val matchTypes = try {
            if (matchSports.isEmpty()) emptyMap()
            else impl.makeRequestNotAuth(MatchTypesMapper(matchSports, impl), MatchesTypesContinuation(impl))
        } catch (_: Throwable) {
            emptyMap()
        }

        val items = mutableListOf<HistoryItem>()

        for (apiBet in history.betList.orEmpty()) {
            val safeEvents = mutableListOf<Bet.Event2>()
            var totalCoeff = BigDecimal.ONE
            var bonusReward: Coefficient? = null

            apiBet.events.orEmpty().forEach { evt ->
                val v = evt.value?.toBigDecimalOrNull() ?: BigDecimal.ONE
                // The multiplication happens before the bonus check, so a bonus event's value also
                // enters totalCoeff.
                totalCoeff = totalCoeff.multiply(v)

                val coeff = ValueParser.parseAmount(evt.value)
                // An event is a bonus if its id matches or any of its three names equals the word,
                // ignoring case. Bonus events are not added to safeEvents, and only the last one
                // is kept as bonusReward.
                val isBonusEvent = evt.eventId == "32381" ||
                        listOf(evt.matchName, evt.eventName, evt.champName)
                            .any { it.equals("бонус", ignoreCase = true) }

                if (isBonusEvent) {
                    bonusReward = coeff
                } else {
                    // A missing matchId becomes 0, and a match without a fetched type defaults to
                    // RESULTS.
                    val realMatchId = evt.matchId ?: 0L
                    val eventDate = evt.matchTime.toMillis()
                    val realMatchType = matchTypes[realMatchId] ?: MatchType.RESULTS
                    val rankedItem = RankedItemFactory.createRankedItem(evt.sportId ?: 0)
                    val champ = Championship(0L, evt.champName.orEmpty(), "", null)

                    val lightMatch = LightMatch(
                        id = realMatchId,
                        name = evt.matchName.orEmpty(),
                        date = eventDate,
                        type = realMatchType,
                        sport = rankedItem,
                        status = MatchStatus.NORMAL,
                        championship = champ
                    )

                    safeEvents.add(
                        Bet.Event2(
                            id = evt.eventId.orEmpty(),
                            name = evt.eventName.orEmpty(),
                            match = lightMatch,
                            marketId = "",
                            coeffNum = evt.koefNum,
                            betResult = StatusMapper.toBetResult(evt.result),
                            coefficient = coeff
                        )
                    )
                }
            }

            // When the product exceeds Limits.maxBetLimit, the limit itself is formatted instead
            // of the rounded product.
            val pWin = totalCoeff.let { p -> val maxLimit = Limits.maxBetLimit; if (p > maxLimit) AmountUtils.formatAmount(maxLimit) else AmountUtils.formatAmount(AmountUtils.roundToTwoDecimals(p)) }

            val safeSum = apiBet.totalBet?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val betDate = apiBet.betTimestamp.toMillis()

            // Code 1 gives an ordinary bet and code 2 an express bet; any other code, including
            // null, gives a system bet.
            val bet: Bet = when (apiBet.betTypeCode) {
                // last() throws if the bet had no events or only bonus events, so type-1 bets need
                // at least one regular event.
                1 -> Bet.OrdinaryBet(
                    event = safeEvents.last(),
                    toPay = apiBet.paySum?.let { BigDecimal(it) },
                    amount = safeSum,
                    bonusId = apiBet.bonusId?.takeIf { it != 0 && apiBet.bonus != null && apiBet.bonus != "0" },
                    betResult =  if (apiBet.calcCashoutSum != null) {
                        // A non-null calcCashoutSum forces VOID, whatever the raw result says.
                        CalculationStatus.VOID
                    } else {
                        StatusMapper.toBetResult(apiBet.result)
                    }
                )
                2 -> Bet.Express2(
                    events = safeEvents,
                    coefficient = pWin,
                    bonusCoefficient = bonusReward,
                    toPay = apiBet.paySum?.let { BigDecimal(it) },
                    amount = safeSum,
                    bonusId = apiBet.bonusId?.takeIf { it != 0 && apiBet.bonus != null && apiBet.bonus != "0" },
                    betResult = if (apiBet.calcCashoutSum != null) {
                        CalculationStatus.VOID
                    } else {
                        StatusMapper.toBetResult(apiBet.result)
                    }
                )
                else -> {
                    // Missing system sizes default to 0 before the payout calculation.
                    val sz = apiBet.sysSize ?: 0
                    val cnt = apiBet.sysCount ?: 0
                    val pSumList = safeEvents.map { it.coefficient.valueBigDecimal }
                    val systemWin = calcAccumulatedPayout(sz, cnt, safeSum, ArrayList(pSumList))
                    Bet.SystemBet(
                        winningCount = sz,
                        totalCount = cnt,
                        events = safeEvents,
                        maxWin = systemWin,
                        toPay = apiBet.paySum?.let { BigDecimal(it) },
                        amount = safeSum,
                        bonusId = apiBet.bonusId?.takeIf { it != 0 && apiBet.bonus != null && apiBet.bonus != "0" },
                        betResult = if (apiBet.calcCashoutSum != null) {
                            CalculationStatus.VOID
                        } else {
                            StatusMapper.toBetResult(apiBet.result)
                        }
                    )
                }
            }

            // Super express counts unless the field is null or "0".
            val isSuperExpress = apiBet.superExpress != "0" && apiBet.superExpress != null
            val isSportGamesTv = apiBet.sportGamesTv.isTruthy()
            val hasEventWithName = !apiBet.events.orEmpty().firstOrNull()?.matchName.isNullOrEmpty()
            val isBingo = apiBet.bingo.isTruthy()
            val isSpribe = apiBet.spribe.isTruthy()

            val hasEvent99 = safeEvents.any { it.match.sport.id == 99 }
            // Virtual bets without a truthy betStatus, and super express bets, are never real.
            // Otherwise the first raw event (bonus included) must have a match name, the bet must
            // not be bingo, sportGamesTv or spribe, and no regular event may have sport id 99.
            val isRealMatch = if ((apiBet.virtual.isTruthy() && !apiBet.betStatus.isTruthy()) || isSuperExpress) false else hasEventWithName && !isBingo && !isSportGamesTv && !isSpribe && !hasEvent99

            val historyItem = HistoryItem(
                id = apiBet.trueBetId ?: 0L,
                number = (apiBet.betId ?: 0L),
                betDate = betDate,
                betType = apiBet.typeName.orEmpty(),
                placedBet = bet,
                isRealMatch = isRealMatch,
                cashOutAllowed = apiBet.cashoutAllowed.isTruthy()
            )
            items.add(historyItem)
        }
        // count is the server's total, not items.size.
        return HistoryPage(
            count = history.count ?: 0,
            items = items
        )
    }
}
