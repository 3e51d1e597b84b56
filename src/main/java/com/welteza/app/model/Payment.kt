/*
 * Describes one payment method (its order, localized names, amount limits, images, direction,
 * flags and accounts) and turns it into display data. At construction it resolves a PaymentChannel
 * by paymentId, which supplies the icon and a fallback name. getLimitsText and getMaxLimitText
 * format the limits using the current context from KoinHelper. Equality, hashing and toString
 * cover the fifteen constructor properties but not the derived channel.
 */
package com.welteza.app.model

import app.verification3.PaymentAccount
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import model.PaymentDirection
import app.livechat2.LanguageStorage as LanguageSettings
import app.util.getFormattedString
import java.io.Serializable
import java.math.BigDecimal

class Payment(
    val order: Int,
    val nameMap: Map<String, String>?,
    override val minAmount: BigDecimal?,
    override val maxAmount: BigDecimal?,
    val isEnabled: Boolean,
    val paymentId: String,
    val conditions: AvailabilityCondition,
    override val imageUrlDark: String?,
    override val imageUrlLight: String?,
    override val descriptionMap: Map<String, String>?,
    val webDisplayType: WebDisplayType,
    val isLimitExhausted: Boolean,
    val paymentDirection: PaymentDirection,
    val isFavoritePayment: Boolean,
    val accounts: List<PaymentAccount>
) : BasePayment(), Serializable {

    // Unknown payment ids fall back to a generic channel built from the id itself
    private val paymentChannel: PaymentChannel =
        PaymentChannel.all.find { it.paymentId == paymentId } ?: PaymentChannel.createForPaymentId(paymentId)

    /**
     * Delegates to the resolved channel. For an unknown id, the icon comes from a theme attribute
     * in PaymentChannelDefault.
     */
    val imageResId: Int
        get() = paymentChannel.imageResId

    /**
     * Returns a localized "exhausted" text when the limit is used up. Otherwise it builds a range
     * from the min and max money texts that BasePayment produces for the given user.
     */
    fun getLimitsText(user: User?, languageSettings: LanguageSettings): TextWrapper {
        return when (isLimitExhausted) {
            true -> R.string.limits_is_exhausted.toTextWrapper()
            false -> {
                // Fetched before the branching, though only the single-bound cases below format a
                // resource string with it.
                val context = KoinHelper.actualContextProvider.actualContext()

                val minAmountText = getMinAmountMoneyText(user, needRound = false)
                val maxAmountText = getMaxAmountMoneyText(user, needRound = false)


                // Picks the shape by which bounds exist. Both missing gives empty text. Both
                // present gives "min - max" joined by the separator. Only max uses the
                // to_max_amount_value format, and only min uses from_min_amount_value.
                when {
                    minAmountText == null && maxAmountText == null -> EmptyTextWrapper
                    minAmountText != null && maxAmountText != null -> {
                        MultiTextWrapper(
                            separator = " - ".toTextWrapper(),
                            textWrappers = listOf(
                                minAmountText.toTextWrapper(),
                                maxAmountText.toTextWrapper()
                            )
                        )
                    }
                    // The min-null check is needed here because the previous case only handled
                    // both being present.
                    minAmountText == null && maxAmountText != null -> {
                        context.getFormattedString(R.string.to_max_amount_value, maxAmountText).toTextWrapper()
                    }
                    // Reaching here means the earlier cases ruled out a missing min, so
                    // minAmountText is non-null.
                    minAmountText != null -> {
                        context.getFormattedString(R.string.from_min_amount_value, minAmountText).toTextWrapper()
                    }
                    else -> EmptyTextWrapper
                }
            }
        }
    }

    /**
     * Unlike getLimitsText, this returns an empty string both when the limit is exhausted and when
     * no max text exists. There is no exhausted message and no min bound.
     */
    fun getMaxLimitText(user: User?): String {
        return when (isLimitExhausted) {
            true -> ""
            false -> {
                val maxAmountText = getMaxAmountMoneyText(user, needRound = false) ?: return ""
                KoinHelper.actualContextProvider.actualContext().getFormattedString(R.string.to_max_amount_value, maxAmountText)
            }
        }
    }

    /**
     * Prefers the name for the current language from nameMap. A null or blank result falls back to
     * the channel name. For an unknown id such as "my_bank", that fallback is "my bank".
     */
    fun getPaymentName(languageSettings: LanguageSettings): TextWrapper {
        val actualName = nameMap.getLanguageText(languageSettings.getLanguage())
        if (!actualName.isNullOrBlank()) {
            return actualName.toTextWrapper()
        }
        return paymentChannel.name
    }


    /**
     * Prints the constructor properties only; the resolved paymentChannel is left out.
     */
    override fun toString(): String {
        return "Payment(order=$order, nameMap=$nameMap, minAmount=$minAmount, maxAmount=$maxAmount, isEnabled=$isEnabled, paymentId=$paymentId, conditions=$conditions, imageUrlDark=$imageUrlDark, imageUrlLight=$imageUrlLight, descriptionMap=$descriptionMap, webDisplayType=$webDisplayType, isLimitExhausted=$isLimitExhausted, paymentDirection=$paymentDirection, isFavoritePayment=$isFavoritePayment, accounts=$accounts)"
    }

    /**
     * Compares the fifteen constructor properties in declaration order. paymentChannel is skipped
     * because it is derived from paymentId. BigDecimal equality is scale-sensitive, so limits 10.0
     * and 10.00 make two payments unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Payment) return false

        if (order != other.order) return false
        if (nameMap != other.nameMap) return false
        if (minAmount != other.minAmount) return false
        if (maxAmount != other.maxAmount) return false
        if (isEnabled != other.isEnabled) return false
        if (paymentId != other.paymentId) return false
        if (conditions != other.conditions) return false
        if (imageUrlDark != other.imageUrlDark) return false
        if (imageUrlLight != other.imageUrlLight) return false
        if (descriptionMap != other.descriptionMap) return false
        if (webDisplayType != other.webDisplayType) return false
        if (isLimitExhausted != other.isLimitExhausted) return false
        if (paymentDirection != other.paymentDirection) return false
        if (isFavoritePayment != other.isFavoritePayment) return false
        if (accounts != other.accounts) return false

        return true
    }

    /**
     * Hashes the same properties that equals compares, keeping the two consistent. It uses a
     * multiplier of 31, 0 for null values and 1 or 0 for booleans.
     */
    override fun hashCode(): Int {
        var result = order
        result = 31 * result + (nameMap?.hashCode() ?: 0)
        result = 31 * result + (minAmount?.hashCode() ?: 0)
        result = 31 * result + (maxAmount?.hashCode() ?: 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + paymentId.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + (imageUrlDark?.hashCode() ?: 0)
        result = 31 * result + (imageUrlLight?.hashCode() ?: 0)
        result = 31 * result + (descriptionMap?.hashCode() ?: 0)
        result = 31 * result + webDisplayType.hashCode()
        result = 31 * result + (if (isLimitExhausted) 1 else 0)
        result = 31 * result + paymentDirection.hashCode()
        result = 31 * result + (if (isFavoritePayment) 1 else 0)
        result = 31 * result + accounts.hashCode()
        return result
    }


}
