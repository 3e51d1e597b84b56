/*
 * Recomputes a stake's coefficient from a user's trimming settings. roundPrice rounds to two
 * decimals with a minimum of 1.01. For the correction modes, toDisplayDecimal then snaps the
 * hundredths digit. applyDiscount picks one rule and formats the result with AmountUtils.
 */
package app.util

import model.Stake
import model.UserTrimmingInfo
import app.util2.AmountUtils
import java.math.BigDecimal
import java.math.RoundingMode

object PriceRounder {

    fun roundPrice(value: Double): Double {
        if (value < 1.01) return 1.01
        // Going through toString keeps the decimal as printed, so 1.005 rounds up to 1.01.
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    // Snaps the second decimal digit down to 0 or 5 for values of at least 1.1.
    fun toDisplayDecimal(value: Double): BigDecimal {
        val plain = DecimalStrings.formatPlain(BigDecimal(value.toString()))
        val decimalMarker = '.'
        val cents = plain.takeLast(1)
        val hasTwoDigits = plain.indexOf(decimalMarker) + 3 == plain.length
        val trimEligible = cents != "5" && cents != "0" && hasTwoDigits && value >= 1.1
        if (!trimEligible) {
            return BigDecimal(value.toString())
        }
        // For example, 1.27 becomes 1.25 and 1.23 becomes 1.2.
        val increment = if (cents.toInt() > 5) "5" else ""
        return BigDecimal(plain.dropLast(1) + increment)
    }

    fun applyDiscount(stake: Stake, userInfo: UserTrimmingInfo): Stake {
        val currentRate = stake.coefficient.valueBigDecimal.toDouble()
        val percent = userInfo.percent
        // The first matching rule wins: a positive percent, then soft-only correction, then
        // correction; otherwise the coefficient is kept.
        val newRate = when {
            percent != null && percent > 0.0 ->
                AmountUtils.formatAmount(BigDecimal(roundPrice(percent * currentRate / 100.0).toString()))
            userInfo.softCorrectKoef && !userInfo.correctKoef ->
                AmountUtils.formatAmount(toDisplayDecimal(roundPrice(currentRate - 0.03 * currentRate)))
            userInfo.correctKoef -> {
                // Removes 30% of the part above 1, so 2.00 gives 1.70; the double mode then halves
                // what remains, giving 1.35.
                val regular = roundPrice(currentRate - (currentRate - 1.0) * 0.3)
                AmountUtils.formatAmount(
                    toDisplayDecimal(
                        if (userInfo.doubleCorrectKoef) {
                            roundPrice(regular - (regular - 1.0) * 0.5)
                        } else {
                            regular
                        }
                    )
                )
            }
            else -> stake.coefficient
        }
        return stake.copy(coefficient = newRate)
    }
}
