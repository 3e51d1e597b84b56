/*
 * Defines what a payment channel provides: an icon resource, a display name and the id it matches.
 * The companion object keeps the list of known channels, which Payment searches by paymentId. It
 * also builds a default channel for any id that is not in that list, so that every payment ends up
 * with a channel.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.TextWrapper

interface PaymentChannel {
    val imageResId: Int

    val name: TextWrapper

    val paymentId: String

    companion object {
        /**
         * Payment searches this list with find, so if two entries share a paymentId, the earlier
         * one wins. An id missing from the list gets a PaymentChannelDefault instead.
         */
        val all: List<PaymentChannel> = listOf(
            PaymentChannelRemote.bankAccount,
            PaymentChannelRemote.card,
            PaymentChannelRemote.cardApplePay,
            PaymentChannelRemote.cardGooglePay,
            PaymentChannelRemote.cardSamsungPay,
            PaymentChannelRemote.wallet,
            PaymentChannelRemote.bpaCashIn,
            PaymentChannelRemote.bpa888In,
            PaymentChannelRemote.bpa888Out,
            PaymentChannelRemote.cyberplatSvyaznoy,
            PaymentChannelRemote.cyberplatRosbank,
            PaymentChannelRemote.cyberplatEuroset,
            PaymentChannelRemote.cyberplatPochtabank,
            PaymentChannelRemote.cyberplatTinkoff,
            PaymentChannelRemote.cyberplat,
            PaymentChannelRemote.ym,
            PaymentChannelRemote.qiwi,
            PaymentChannelRemote.alfaclick,
            PaymentChannelRemote.wm,
            PaymentChannelRemote.stoloto,
            PaymentChannelRemote.elecsnet,
            PaymentChannelRemote.sberpay,
            PaymentChannelRemote.sberpay2,
            PaymentChannelRemote.megafon,
            PaymentChannelRemote.beeline,
            PaymentChannelRemote.megafonLite,
            PaymentChannelRemote.mts,
            PaymentChannelRemote.mtsLite,
            PaymentChannelRemote.tele2,
            PaymentChannelRemote.sbp
        )

        /**
         * Uses the id itself as the name, replacing every underscore with a space. For example,
         * "e_wallet_x" becomes "e wallet x".
         */
        fun createForPaymentId(paymentId: String): PaymentChannel {
            return PaymentChannelDefault(paymentId, paymentId.replace("_", " "))
        }
    }
}
