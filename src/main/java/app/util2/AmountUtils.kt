/*
 * Turns a decimal amount into a Coefficient that holds a two-decimal string, a copy with one
 * trailing zero dropped, and the amount minus one as a reduced fraction. reduceFraction divides by
 * each factor only once per pass, so formatAmount calls it again until nothing changes.
 */
package app.util2

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import model.Coefficient

val trailingZeroRegex: Regex = Regex("\\d*\\.\\d0")

fun roundToTwoDecimals(decimal: BigDecimal): BigDecimal =
    decimal.setScale(2, RoundingMode.HALF_UP)

fun reduceFraction(numerator: Int, denominator: Int): Pair<Int, Int> {
    var num = numerator
    var den = denominator
    val min = if (num > den) den else num
    for (i in 2..min) {
        if (num % i == 0 && den % i == 0) {
            num /= i
            den /= i
        }
    }
    return Pair(num, den)
}

fun formatAmount(decimal: BigDecimal): Coefficient {
    // Formats with the default locale, so a comma separator is turned into a dot here.
    val tmpFull = String.format("%.2f", decimal)
    val full = tmpFull.replace(",", ".")
    // Drops a final zero after one decimal digit, so 1.50 becomes 1.5 but 1.05 stays.
    val short = if (trailingZeroRegex.matches(full)) full.dropLast(1) else full
    var tmpSlash = "0"
    // compareTo ignores scale, so 0.00 also skips this branch.
    if (decimal.compareTo(BigDecimal.ZERO) != 0) {
        val v = decimal.subtract(BigDecimal.ONE)
        val anInt = 10.0.pow(2.0).toInt()
        val b =
            roundToTwoDecimals(v).multiply(BigDecimal.valueOf(anInt.toLong()))
        // For 1.50, v is 0.50 and b is 50.00, so the first reduceFraction(50, 100) gives 5/10 and
        // the loop then reaches 1/2.
        var r = reduceFraction(b.toInt(), anInt)
        while (true) {
            val rr = reduceFraction(r.first, r.second)
            if (r.first == rr.first && r.second == rr.second)
                break
            r = rr
        }
        tmpSlash = "${r.first}/${r.second}"
    }
    return Coefficient(full, decimal, short, tmpSlash)
}

/** The helpers above under the object name some callers use. */
object AmountUtils {
    fun formatAmount(decimal: BigDecimal): Coefficient = app.util2.formatAmount(decimal)
    fun roundToTwoDecimals(decimal: BigDecimal): BigDecimal = app.util2.roundToTwoDecimals(decimal)
}

// The same helper in the receiver form that callers use

@JvmName("formatAmountExt")
fun BigDecimal.formatAmount(): Coefficient = formatAmount(decimal = this)
