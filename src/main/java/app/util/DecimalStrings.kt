/*
 * Renders BigDecimals and numeric strings in plain notation without trailing zeros; null or
 * unparsable strings give null.
 */
package app.util

import java.math.BigDecimal

/** DecimalStrings.formatPlain as an extension. */
fun BigDecimal.formatPlain(): String = DecimalStrings.formatPlain(this)

object DecimalStrings {

    fun normalizeDecimal(input: String?): String? =
        input?.toBigDecimalOrNull()?.let(::formatPlain)

    fun formatPlain(value: BigDecimal): String {
        // For example, 2.50 becomes 2.5 and 1E+2 becomes 100.
        val plain = value.stripTrailingZeros().toPlainString()
        return if (plain == "0.00") "0" else plain
    }
}

/** DecimalStrings.normalizeDecimal in the forms callers use. */
fun normalizeDecimal(input: String?): String? = DecimalStrings.normalizeDecimal(input)

/**
 * JvmName keeps this from clashing on the JVM with the top-level function of the same parameter.
 */
@JvmName("normalizeDecimalExt")
fun String?.normalizeDecimal(): String? = DecimalStrings.normalizeDecimal(this)
