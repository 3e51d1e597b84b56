/*
 * Holds one RUB BetCurrency with id 3 and minimum bet 10, exposed as currency and as a one-element
 * list.
 */
package app.contract

import com.welteza.app.model.BetCurrency
import java.math.BigDecimal

class BetCurrencyFormatter {
    /**
     * Returns "RUB (₽)", built from rubCurrency.
     */
    fun format(betCurrency: BetCurrency): String =
        "${rubCurrency.code} (${rubCurrency.symbol})"

    val rubCurrency = BetCurrency(
        id = 3,
        code = "RUB",
        symbol = "₽",
        minBet = BigDecimal("10")
    )

    val currency = rubCurrency
    val currencies = listOf(currency)
}
