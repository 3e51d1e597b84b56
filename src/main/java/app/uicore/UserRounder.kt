/*
 * Caps decimal amounts at an optional maximum and rounds them half-up to a fixed number of places,
 * and reformats text typed into an amount field. roundValue does the cap and rounding,
 * toRoundedString formats its result, and formatInput uses both while keeping a typed trailing
 * separator and trimming a trailing zero so editing stays natural.
 */
package app.uicore

import app.util.DecimalStrings
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welteza.app.uiCore.UserRounder")
data class UserRounder(val decimals: Int) : java.io.Serializable {

    /**
     * With decimals 2: max 100 and value 150.555 give 100.00; no max and 12.345 give 12.35.
     */
    fun roundValue(maxBetValueOrNull: BigDecimal?, value: BigDecimal): BigDecimal {
        val withCut = if (maxBetValueOrNull != null && value > maxBetValueOrNull) {
            maxBetValueOrNull
        } else {
            value
        }
        // setScale also pads, so 5 with decimals 2 becomes 5.00.
        return withCut.setScale(decimals, RoundingMode.HALF_UP)
    }

    fun toRoundedString(maxBetValueOrNull: BigDecimal?, value: BigDecimal): String {
        val roundedValue = roundValue(maxBetValueOrNull, value)
        return DecimalStrings.formatPlain(roundedValue)
    }

    /**
     * Example:
     * 1) Value entered from keyboard is "123.456089760986"
     * 2) Decimals = 2
     * 3) Result is "123.46"
     *
     * Example for ending:
     * 1) Value entered from keyboard is "0."
     * 2) Decimals = 0
     * 3) Result is "0."
     *
     * Example for ending 0:
     * 1) Value entered from keyboard is "0.90"
     * 2) Decimals = 2
     * 3) Result is "0.9"
     */
    fun formatInput(maxBetValueOrNull: BigDecimal?, inputValue: String): String {
        if (inputValue.isBlank()) {
            return ""
        }
        // Text that does not parse as a number, such as "abc", yields an empty string.
        val bigDecimal = inputValue.toBigDecimalOrNull() ?: return ""

        // A value above the maximum returns the maximum as is, without rounding it to decimals.
        if (maxBetValueOrNull != null && bigDecimal > maxBetValueOrNull) {
            return DecimalStrings.formatPlain(maxBetValueOrNull)
        }

        // Rounds only when there are too many places: "123.456" with decimals 2 has scale 3 and
        // becomes 123.46, while "1.5" keeps toPlainString's "1.5".
        var formatted = if (bigDecimal.scale() > decimals) {
            toRoundedString(maxBetValueOrNull, bigDecimal)
        } else {
            bigDecimal.toPlainString()
        }
        val lastChar = inputValue.last()
        // "12." parses to 12, formats as "12", and gets "." appended back so the user can keep
        // typing decimals.
        if (lastChar.isDigitSeparator) {
            formatted += "." // force decimal separator .
        } else if (lastChar == '0' && bigDecimal.scale() == decimals && decimals != 0) {
            formatted = afterComma(formatted)
        }
        return formatted
    }

    private val Char.isDigitSeparator get() = this == ',' || this == '.'

    /**
     * Drops the last character, and the separator too if it is then last: "1.0" becomes "1.", then
     * "1".
     */
    private fun afterComma(value: String): String {
        val afterComma = value.dropLast(1)
        return if (afterComma.last().isDigitSeparator) {
            afterComma.dropLast(1)
        } else {
            afterComma
        }
    }

    companion object {
        /**
         * Rounds to whole numbers, since decimals is 0.
         */
        @JvmField
        val ZERO = UserRounder(0)
    }
}
