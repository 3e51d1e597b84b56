/*
 * Formats money amounts with space grouping and a dot decimal separator, and can append a currency
 * symbol. formatWithRounding is the main path: it rounds the value with the user's rounder,
 * formats it with formatAmount, then appends the trimmed symbol if that symbol is not blank. The
 * String helpers do the same for text that is already formatted.
 */
package app.util

import app.uicore.UserRounder
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.userRounder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Fixed separators, so the output does not depend on the device locale's symbols.
 */
private val symbols = DecimalFormatSymbols().apply {
    decimalSeparator = '.'
    groupingSeparator = ' '
}

/**
 * At most two fraction digits, with trailing zeros dropped: 12.30 gives "12.3" and 1234.567 gives
 * "1 234.57".
 */
val decimalFormat = DecimalFormat("#,##0.##", symbols)
val integerFormat = DecimalFormat("#,###", symbols)

fun String.withCurrencySymbol(
    betCurrency: BetCurrency,
    withSymbol: Boolean
): String {
    if (!withSymbol) return this

    val currencySymbol = betCurrency.symbol.trim()

    // Blank text stays "" even when a symbol is asked for. A blank symbol leaves the text
    // unchanged.
    return when {
        this.isBlank() -> ""
        currencySymbol.isNotBlank() -> "$this $currencySymbol"
        else -> this
    }
}

fun String.withCurrentUserCurrency(
    withSymbol: Boolean
): String {
    return withCurrencySymbol(KoinHelper.userRepository.getCurrentUser().betCurrency, withSymbol)
}

/**
 * if string is blank -> return empty string: ""
 */
fun String.formatAmountString(): String {
    return if (isBlank()) {
        ""
    } else {
        // Text that does not parse as a number gives null from toBigDecimalOrNull, so the result
        // is "".
        runCatching { toBigDecimalOrNull()?.formatAmount() ?: "" }
            .onFailure { it.printStackTrace() }
            .getOrElse { "" }
    }
}

/**
 * Shows up to 2 decimal places (2_556_436.50 -> 2 556 436.5)
 */
fun BigDecimal.formatAmount(): String {
    return when {
        // Whole numbers use integerFormat, so no decimal point appears: 1500 gives "1 500".
        isWholeNumber() -> {
            integerFormat.format(this)
        }
        else -> {
            decimalFormat.format(this)
        }
    }
}

/**
 * Standard way of formatting any money amount that can be shown to user
 */
fun formatWithRounding(value: BigDecimal, betCurrency: BetCurrency, userRounder: UserRounder, withSymbol: Boolean): String {
    val currencySymbol = betCurrency.symbol.trim()
    val newAmount = userRounder.roundValue(null, value).formatAmount()

    if (!withSymbol) return newAmount

    return when {
        currencySymbol.isNotBlank() -> "$newAmount $currencySymbol"
        else -> newAmount
    }
}

@JvmName("formatWithRoundingOf")
fun BigDecimal.formatWithRounding(betCurrency: BetCurrency, userRounder: UserRounder, withSymbol: Boolean): String =
    formatWithRounding(this, betCurrency, userRounder, withSymbol)

@JvmName("formatAmountForUser")
fun formatForUser(user: User?, amount: BigDecimal?, showCurrencyName: Boolean): String =
    user.formatForUser(amount, showCurrencyName)

fun User?.formatForUser(amount: BigDecimal?, withSymbol: Boolean): String {
    // A null amount gives "" before any rounding or currency lookup.
    if (amount == null) return ""

    return formatWithRounding(
        value = amount,
        betCurrency = betCurrency,
        userRounder = userRounder,
        withSymbol = withSymbol
    )
}
