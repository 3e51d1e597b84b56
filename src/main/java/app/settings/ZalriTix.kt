/*
 * Holds per-currency minimum bets, stake steps and default stakes keyed by currency id strings,
 * plus video settings, and resolves a currency's minimum bet or default stake.
 */
package app.settings

import app.contract.BetCurrencyFormatter
import com.welteza.app.model.BetCurrency
import java.math.BigDecimal

data class ZalriTix(
    val minBets: Map<String, BigDecimal>,
    val betStepsMinus: Map<String, BigDecimal>,
    val betStepsPlus: Map<String, BigDecimal>,
    val defaultStakes: Map<String, BigDecimal>,
    val videoZalriTix: VideoZalriTix
) {
    /**
     * A null currency falls back to the helper's current currency, whose id becomes the key, so id
     * 1 looks up "1".
     */
    fun minBetFor(currency: BetCurrency?, currenciesHelper: BetCurrencyFormatter): BigDecimal {
        val currencyOrDefault = currency ?: currenciesHelper.currency
        // A missing key falls back to the minimum bet of currenciesHelper.rubCurrency.
        return minBets[currencyOrDefault.id.toString()] ?: run {
            val currency = currencyOrDefault.id
            currenciesHelper.rubCurrency.minBet
        }
    }

    fun defaultStakeFor(currency: BetCurrency?, currenciesHelper: BetCurrencyFormatter): BigDecimal {
        val currencyOrDefault = currency ?: currenciesHelper.currency
        return defaultStakes[currencyOrDefault.id.toString()] ?: run {
            val currency = currencyOrDefault.id
            currenciesHelper.rubCurrency.minBet
        }
    }
}
