/*
 * Turns a successful promo code outcome into a dialog message. Sum fills a money template with the
 * amount and the currency symbol, while NoSum uses a fixed message. Both give a success title and
 * a close button. needToBalanceScreen picks between a non-cancelable dialog tagged with id 2331
 * and a cancelable dialog with no id.
 */
package com.welteza.app.model

import android.content.Context
import app.util.AndroidUtils
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import java.io.Serializable

sealed class PromoCodeResult {

    /**
     * Each call builds a new message, and the flag only changes cancelability and the id, never
     * the text.
     */
    abstract fun createUIMessage(context: Context, needToBalanceScreen: Boolean): UIMessage

    data class Sum(
        private val sum: String,
        private val betCurrency: BetCurrency
    ): PromoCodeResult(), Serializable {

        override fun createUIMessage(context: Context, needToBalanceScreen: Boolean): UIMessage {
            val messageBuilder = DialogUIMessage.Builder()
                .withTitle(R.string.successfully)

            // Placeholders are replaced case-sensitively. For example, the template "Won [SUM]
            // [CURRENCY]" with sum "100" and symbol "$" becomes "Won 100 $".
            val messageStr = AndroidUtils.getStringOrEmpty(
                context,
                R.string.dialog_promo_code_was_applied_successfully_with_money_message
            )
                .replace("[SUM]", sum, false)
                .replace("[CURRENCY]", betCurrency.symbol, false)

            messageBuilder.withMessage(messageStr)

            // In this branch the dialog can't be dismissed by cancelling and carries id 2331. The
            // else branch sets no id.
            if (needToBalanceScreen) {
                messageBuilder
                    .withPositiveActionText(R.string.close)
                    .withCancelable(false)
                    .withId(2331)
            } else {
                messageBuilder
                    .withPositiveActionText(R.string.close)
                    .withCancelable(true)
            }

            return messageBuilder.create()
        }
    }

    /**
     * A singleton, so every NoSum result is the same instance, and its message comes from a string
     * resource with no substitution.
     */
    object NoSum: PromoCodeResult(), Serializable {

        override fun createUIMessage(context: Context, needToBalanceScreen: Boolean): UIMessage {
            val messageBuilder = DialogUIMessage.Builder()
                .withTitle(R.string.successfully)
                .withMessage(R.string.dialog_promo_code_was_applied_successfully_message)

            if (needToBalanceScreen) {
                messageBuilder
                    .withPositiveActionText(R.string.close)
                    .withCancelable(false)
                    .withId(2331)
            } else {
                messageBuilder
                    .withPositiveActionText(R.string.close)
                    .withCancelable(true)
            }

            return messageBuilder.create()
        }
    }

}
