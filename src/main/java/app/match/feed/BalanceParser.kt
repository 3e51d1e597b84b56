package app.match.feed

import java.math.BigDecimal
import java.math.RoundingMode

/** The balance the server sends as text, cut down to the user's number of decimals. */
object BalanceParser {
    fun parse(decimals: Int, value: String?): BigDecimal =
        (value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(decimals.coerceAtLeast(0), RoundingMode.DOWN)
}
