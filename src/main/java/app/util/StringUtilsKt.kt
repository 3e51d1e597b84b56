/*
 * Holds validation patterns and small string and number helpers for formatting and masking.
 * maskName relies on the nullable takeFirst and takeLast from the converters. All helpers return
 * the same result for the same input, except randomAlphanumeric and randomUuid.
 */
package app.util

import android.util.Patterns

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.regex.Pattern

val emailRegex = Patterns.EMAIL_ADDRESS.toRegex()

val digitsRegex = Pattern.compile("[0-9]+").toRegex()

/**
 * Each lookahead demands at least one lowercase letter, one digit and one uppercase letter, and
 * .{6,} sets a minimum of six characters.
 */
val passwordRegex = "(?=[^a-z]*[a-z])(?=[^0-9]*[0-9])(?=[^A-Z]*[A-Z]).{6,}".toRegex()

private val nonCyrillicRegex = "[^\u0430-\u044f\u0410-\u042f]{6,32}".toRegex()

inline fun String?.ensureTrailingSlash(): String {
    return when {
        this == null -> "/"
        this.endsWith("/") -> this
        else -> "$this/"
    }
}

inline fun String?.ensurePrefix(str: String): String {
    return when {
        this == null -> str
        this.startsWith(str) -> this
        else -> "$str$this"
    }
}

/**
 * Builds Pascal's triangle up to row k and returns entry [k][this], so 2.binomialCoefficient(4)
 * gives 6. The receiver must lie in 0..k.
 */
fun Int.binomialCoefficient(k: Int): Int {
    val result = Array(k + 1) { IntArray(k + 1) }

    for (element in result) {
        element.fill(0, 0, element.size)
    }

    for (i in 0..k)
        result[i][0] =
            1 // Set the control elements in the Pascal’s triangle result[x][0] to 1.

    for (i in 0..k)
        result[i][i] =
            1 // Set the control elements in the Pascal’s triangle result[x][x] to 1.

    for (i in 1..k)
        for (j in 1 until i)
            result[i][j] =
                result[i - 1][j - 1] + result[i - 1][j] // Fill in the normal elements in the Pascal’s triangle `result[x][y] = result[x-1][y-1] + result[x-1][y]` cells

    return result[k][this]
}

fun String.equalsIgnoreCase(other: String): Boolean {
    return this.equals(other, ignoreCase = true)
}

/**
 * 125 gives "2:05": the seconds are zero-padded when below 10.
 */
fun Int.formatMinutesSeconds(): String {
    val minutes = (this / 60)
    val seconds = (this - (minutes * 60))
    return if (seconds < 10) {
        "$minutes:0$seconds"
    } else {
        "$minutes:$seconds"
    }
}

fun randomAlphanumeric(length: Int): String {
    val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return (1..length)
        .map { charPool.random() }
        .joinToString("")
}

/**
 * Longer names keep more characters visible: "abcd" gives "a *** cd", and "abcdefgh" gives "ab ***
 * efgh".
 */
fun String?.maskName(): String {
    if (this == null) {
        return ""
    }
    return when {
        this.length < 3 -> "***"
        this.length < 6 -> "${this.takeFirst(1)} *** ${this.takeLast(2)}"
        else -> "${this.takeFirst(2)} *** ${this.takeLast(4)}"
    }
}

fun <T> T.containsAny(vararg others: T): Boolean {
    if (this == null) {
        return false
    }
    for (value in others) {
        if (value == this) {
            return true
        }
    }
    return false
}

inline fun randomUuid(): String {
    return UUID.randomUUID().toString()
}

fun String.stripPlusPrefix(): String {
    return if (startsWith("+")) this.replaceFirst("+", "") else this
}

/**
 * Removes the integer part and shifts the fraction into an integer that must equal zero. 2.50
 * leaves 0.50, shifted to 50, so false. 3.00 leaves 0.00, shifted to 0 with scale 0, so true.
 */
fun isWholeNumber(bd: BigDecimal): Boolean =
    bd.subtract(bd.setScale(0, RoundingMode.FLOOR)).movePointRight(bd.scale()) == BigDecimal.ZERO

// The same helpers in the receiver form that callers use

@JvmName("isWholeNumberExt")
fun BigDecimal.isWholeNumber(): Boolean = isWholeNumber(bd = this)

/** A phone number without its leading "+", as the server takes it. */
fun String.stripLeadingPlus(): String = removePrefix("+")
