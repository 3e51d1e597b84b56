/*
 * Fallback channel for payment ids that have no known channel. It shows the stored raw name as
 * text and takes its icon from a theme attribute, so every unknown id gets the same themed image.
 */
package com.welteza.app.model

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.resolveThemeAttribute

class PaymentChannelDefault(
    override val paymentId: String,
    private val rawName: String
) : PaymentChannel {
    override val name: TextWrapper
        get() = rawName.toTextWrapper()

    /**
     * Resolved again on each access with the current context, so the result follows whichever
     * theme is active at that moment.
     */
    override val imageResId: Int
        get() = resolveThemeAttribute(R.attr.channelDefault, KoinHelper.actualContextProvider.actualContext())

    /**
     * Compares both the id and the raw name, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentChannelDefault) return false

        if (paymentId != other.paymentId) return false
        if (rawName != other.rawName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        result = 31 * result + rawName.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentChannelDefault(paymentId=$paymentId, name=$rawName)"
    }
}
