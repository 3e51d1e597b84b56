/*
 * Extension helpers turn a possibly null User into its bet currency, its rounding rule and display
 * strings for balance and bonus balance, using defaults when there is no user.
 */
package com.welteza.app.model

import app.uicore.UserRounder
import app.util.formatAmount
import java.math.BigDecimal

val User?.betCurrency: BetCurrency
    get() {
        val currenciesHelper = KoinHelper.currenciesHelper
        return if (this == null) {
            currenciesHelper.currency
        } else {
            // Uses the default currency when no listed currency matches the user's currencyId.
            currenciesHelper.currencies.firstOrNull { it.id == info.currencyId } ?: currenciesHelper.currency
        }
    }

fun User.getUiBalance(isHidden: Boolean, forceShowCurrency: Boolean = false): String {
    val balanceText = if (isHidden) {
        "***"
    } else {
        // Rounds with the user's rounder, which is built from info.decimals, and then formats.
        userRounder.roundValue(null, balance.value).formatAmount()
    }
    if (!forceShowCurrency) {
        return balanceText
    }

    val currencySymbol = betCurrency.symbol.trim()

    // A blank symbol is dropped, so no trailing space is left.
    return if (currencySymbol.isNotBlank()) {
        "$balanceText $currencySymbol"
    } else {
        balanceText
    }
}

fun User.getUiBonusBalance(isHidden: Boolean): String {
    return if (isHidden) {
        "***"
    } else {
        userRounder.roundValue(null, bonusBalance).formatAmount()
    }
}

val User?.userRounder: UserRounder
    get() {
        return if (this == null) {
            // Without a user, the ZERO rounder is used.
            UserRounder.ZERO
        } else {
            UserRounder(info.decimals)
        }
    }

/** The call forms of [betCurrency] and [userRounder] that callers use. */
@JvmName("betCurrencyOf")
fun User?.getBetCurrency(): BetCurrency = betCurrency

@JvmName("userRounderOf")
fun User?.getUserRounder(): UserRounder = userRounder

/** The largest amount the stake settings let a user enter (the cap the payments screen also uses). */
val MAX_STAKE: BigDecimal = BigDecimal("1000000")
