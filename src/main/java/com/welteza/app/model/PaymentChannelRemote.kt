/*
 * Defines a fixed set of payment channels, each pairing a string payment id with a string resource
 * for its name and a theme attribute for its icon. Both display values are computed on every read
 * rather than stored. The name wraps the string resource id, and the icon resolves the attribute
 * against the context that KoinHelper provides at that moment, so it follows whatever theme that
 * context carries. Equality and hashing use all three constructor values, and the only state held
 * is one string and two ints.
 */
package com.welteza.app.model

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.AndroidUtils
import java.io.Serializable

class PaymentChannelRemote(
    override val paymentId: String,
    private val nameResId: Int,
    private val imageAttrResId: Int
) : PaymentChannel, Serializable {

    // Resolves the theme attribute to a drawable resource id, 0 when the attribute is not set
    override val imageResId: Int
        get() = AndroidUtils.resolveThemeAttributeResourceId(KoinHelper.actualContextProvider.provide(), imageAttrResId) ?: 0

    /**
     * A new TextWrapper is built from nameResId on each read, so nothing is cached between calls.
     */
    override val name: TextWrapper
        get() = nameResId.toTextWrapper()

    /**
     * Two channels are equal only when id, name resource and attribute all match. A channel with
     * the same id but a different icon attribute is therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentChannelRemote) return false

        if (paymentId != other.paymentId) return false
        if (nameResId != other.nameResId) return false
        return imageAttrResId == other.imageAttrResId
    }

    /**
     * Hashing combines the same three fields as equals with the usual 31 multiplier. The result
     * works out as 961 * paymentId.hashCode() + 31 * nameResId + imageAttrResId, and it wraps
     * silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        result = 31 * result + nameResId
        result = 31 * result + imageAttrResId
        return result
    }

    /**
     * Prints the raw resource ints, not the resolved name or drawable, so it can be called without
     * a context.
     */
    override fun toString(): String {
        return "PaymentChannelRemote(paymentId=$paymentId, nameResId=$nameResId, imageAttrResId=$imageAttrResId)"
    }

    /**
     * These shared instances are built once, when the companion is first touched. Building them
     * reads only compile-time resource ints, so no context is needed until imageResId is read.
     */
    companion object {
        val bankAccount =
            PaymentChannelRemote("BANK_ACCOUNT", R.string.channel_bank_account, R.attr.channelBankAccount)
        val card = PaymentChannelRemote("CARD", R.string.channel_card, R.attr.channelCard)

        val cardApplePay =
            PaymentChannelRemote("CARD_APPLE_PAY", R.string.channel_card_apple_pay, R.attr.channelCardApplePay)

        val cardGooglePay =
            PaymentChannelRemote("CARD_GOOGLE_PAY", R.string.channel_card_google_pay, R.attr.channelCardGooglePay)

        val cardSamsungPay =
            PaymentChannelRemote(
                "CARD_SAMSUNG_PAY",
                R.string.channel_card_samsung_pay,
                R.attr.channelCardSamsungPay
            )
        val wallet = PaymentChannelRemote("WALLET", R.string.channel_waller, R.attr.channelWallet)
        val bpaCashIn =
            PaymentChannelRemote("BPA_CACHE_IN", R.string.channel_bpa_cash_in, R.attr.channelBpaCashIn)
        val bpa888In =
            PaymentChannelRemote("BPA_888_IN", R.string.channel_bpa_888_in, R.attr.channelBpa888In)
        val bpa888Out =
            PaymentChannelRemote("BPA_888_OUT", R.string.channel_bpa_888_out, R.attr.channelBpa888Out)
        val cyberplatSvyaznoy =
            PaymentChannelRemote(
                "CYBERPLAT_SVYAZNOY",
                R.string.channel_cyberplat_svyaznoy,
                R.attr.channelCyberplatSvyaznoy
            )
        val cyberplatRosbank =
            PaymentChannelRemote(
                "CYBERPLAT_ROSBANK",
                R.string.channel_cyberplat_rosbank,
                R.attr.channelCyberplatRosbank
            )
        val cyberplatEuroset =
            PaymentChannelRemote(
                "CYBERPLAT_EUROSET",
                R.string.channel_cyberplat_euroset,
                R.attr.channelCyberplatEuroset
            )
        val cyberplatPochtabank =
            PaymentChannelRemote(
                "CYBERPLAT_POCHTABANK",
                R.string.channel_cyberplat_pochtabank,
                R.attr.channelCyberplatPochtabank
            )
        val cyberplatTinkoff =
            PaymentChannelRemote(
                "CYBERPLAT_TINKOFF",
                R.string.channel_cyberplat_tinkoff,
                R.attr.channelCyberplatTinkoff
            )
        val cyberplat = PaymentChannelRemote("CYBERPLAT", R.string.channel_cyberplat, R.attr.channelCyberplat)
        val ym = PaymentChannelRemote("YM", R.string.channel_ym, R.attr.channelYM)
        val qiwi = PaymentChannelRemote("QIWI", R.string.channel_qiwi, R.attr.channelQiwi)
        val alfaclick = PaymentChannelRemote("ALFACLICK", R.string.channel_alfaclick, R.attr.channelAlfaclick)
        val wm = PaymentChannelRemote("WM", R.string.channel_wm, R.attr.channelWM)
        val stoloto = PaymentChannelRemote("STOLOTO", R.string.channel_stoloto, R.attr.channelStoloto)
        val elecsnet = PaymentChannelRemote("ELECSNET", R.string.channel_elecsnet, R.attr.channelElecsnet)
        val sberpay = PaymentChannelRemote("SBERPAY", R.string.channel_sberpay, R.attr.channelSberpay)
        /**
         * This channel shares the name and icon resources with sberpay and differs only by
         * paymentId. The two display identically, yet equals treats them as different channels.
         */
        val sberpay2 = PaymentChannelRemote("SBERPAY_PROMO", R.string.channel_sberpay, R.attr.channelSberpay)
        val megafon = PaymentChannelRemote("MEGAFON", R.string.channel_megafon, R.attr.channelMegafon)
        val beeline = PaymentChannelRemote("BEELINE", R.string.channel_beeline, R.attr.channelBeeline)
        val megafonLite =
            PaymentChannelRemote("MEGAFON_LITE", R.string.channel_megafon_lite, R.attr.channelMegafonLite)
        val mts = PaymentChannelRemote("MTS", R.string.channel_mts, R.attr.channelMts)
        val mtsLite = PaymentChannelRemote("MTS_LITE", R.string.channel_mts_lite, R.attr.channelMtsLite)
        val tele2 = PaymentChannelRemote("TELE2", R.string.channel_tele2, R.attr.channelTele2)
        val sbp = PaymentChannelRemote("SBP", R.string.channel_sbp, R.attr.channelSbp)
    }
}
