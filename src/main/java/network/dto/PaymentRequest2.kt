/*
 * Gson body for a payment with amount, channel, platform and fail, return and success URLs.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class PaymentRequest2(
    @SerializedName("widget") private val widget: Boolean = false,
    @SerializedName("amount") private val amount: String,
    @SerializedName("channel") private val channel: String,
    @SerializedName("failURL") private val failUrl: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("returnURL") private val returnUrl: String,
    @SerializedName("successURL") private val successUrl: String
)
