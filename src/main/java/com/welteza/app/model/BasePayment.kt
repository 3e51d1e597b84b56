/*
 * Serves as a base for payment entries that supply theme-specific image URLs, amount limits and
 * localized descriptions. Subclasses provide the five abstract values, and the shared methods turn
 * them into display text for the current language, theme and user.
 */
package com.welteza.app.model

import app.livechat2.LanguageStorage

import app.util.AndroidUtils
import app.util.formatAmount
import app.util.formatForUser
import app.util.withCurrentUserCurrency

import java.math.BigDecimal

abstract class BasePayment {

    /**
     * Either URL may be null or blank. getImageUrl treats both cases the same way.
     */
    abstract val imageUrlLight: String?
    abstract val imageUrlDark: String?
    abstract val maxAmount: BigDecimal?
    abstract val minAmount: BigDecimal?
    abstract val descriptionMap: Map<String, String>?

    fun getDescription(languageSettings: LanguageStorage): String? {
        // The map itself may be null, so getLanguageText is called on a nullable receiver with the
        // language that LanguageStorage reports now.
        return descriptionMap.getLanguageText(languageSettings.getLanguage())
    }

    fun getImageUrl(): String? {
        // The theme is read on every call, so a theme change takes effect without rebuilding the
        // payment.
        val imageUrl = when (Global.uiTheme) {
            UITheme.DARK -> imageUrlDark
            UITheme.LIGHT -> imageUrlLight
            UITheme.SYSTEM -> {
                // In SYSTEM mode the device's dark-mode state is checked through the context from
                // KoinHelper.
                val isDarkTheme = AndroidUtils.isDarkTheme(KoinHelper.actualContextProvider.getContext())
                if (isDarkTheme) {
                    imageUrlDark
                } else {
                    imageUrlLight
                }
            }
        }

        // A blank URL such as " " turns into null, so callers handle only one no-image case.
        return imageUrl?.takeIf { it.isNotBlank() }
    }

    fun getMaxAmountMoneyText(user: User?, needRound: Boolean): String? {
        // A null maxAmount gives null. When needRound is true, formatting goes through the
        // nullable user. Otherwise the raw amount is formatted and the current user's currency is
        // added.
        return maxAmount?.let { maxAmount ->
            if (needRound) {
                user.formatForUser(maxAmount, true)
            } else {
                val formattedAmount = maxAmount.formatAmount()
                formattedAmount.withCurrentUserCurrency(true)
            }
        }
    }

    fun getMinAmountMoneyText(user: User?, needRound: Boolean): String? {
        // Unlike the maximum, a minimum of zero or less gives null. The check uses BigDecimal
        // comparison, which ignores scale, so 0.00 is also dropped while 10 is formatted.
        return minAmount?.takeIf { it > BigDecimal.ZERO }?.let { minAmount ->
            if (needRound) {
                user.formatForUser(minAmount, true)
            } else {
                val formattedAmount = minAmount.formatAmount()
                formattedAmount.withCurrentUserCurrency(true)
            }
        }
    }
}
