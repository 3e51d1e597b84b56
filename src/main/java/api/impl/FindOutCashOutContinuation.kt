/*
 * Asks the cashout status endpoint about a bet and turns the reply into a CashOutIntent, returning
 * null whenever the data, divider or amount is missing, unparsable or not positive.
 */
package api.impl

import app.api.request.BetIdSessionRequest
import model.CashOutIntent
import java.math.BigDecimal

internal class FindOutCashOutContinuation(
    private val api: HistoryApiImpl,
    private val ticketId: Long
) : suspend (Any, Any?) -> CashOutIntent? {

    override suspend operator fun invoke(request: Any, language: Any?): CashOutIntent? = run {
        val result = api.historyRetrofitApi.getCashoutStatus(
            request as BetIdSessionRequest,
            language as String
        )
        val settings = result.data
        if (settings == null) {
            return@run null
        }
        val divider = settings.divider?.toIntOrNull()
        val coRealStr = settings.coReal?.toBigDecimalOrNull()
        if (divider == null) {
            return@run null
        }
        if (coRealStr == null) {
            return@run null
        }

        // Округляем сумму кэшаута вниз до кратного 1/divider
        val divComparison = divider > 0
        val coRealComparison = coRealStr > BigDecimal.ZERO
        // A non-positive divider is rejected here before 1.0 / divider runs, because a zero
        // divider would give Infinity and make BigDecimal.valueOf throw.
        if (!divComparison || !coRealComparison) {
            return@run null
        }

        val minIncrement = 1.0 / divider.toDouble()
        val minIncrementComparison = BigDecimal
            .valueOf(minIncrement)
            .compareTo(BigDecimal.ZERO)
        if (minIncrementComparison <= 0) {
            return@run null
        }

        // Example: divider 100 and coReal 12.345 give step 0.01 and remainder 0.005, so the amount
        // is "12.34" after stripTrailingZeros.
        val multiples = coRealStr.remainder(
            BigDecimal.valueOf(minIncrement),
        )
        val minCashOutValue = (coRealStr - multiples).stripTrailingZeros()
        // An amount smaller than one step rounds to zero and yields null, for example divider 1
        // with coReal 0.5.
        val minCashOutComparison = minCashOutValue > BigDecimal.ZERO
        if (!minCashOutComparison) {
            return@run null
        }

        val stringResult = minCashOutValue.toPlainString()

        CashOutIntent(
            id = ticketId,
            amount = stringResult,
        )
    }

}
