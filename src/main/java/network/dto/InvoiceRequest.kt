/*
 * Gson body for an invoice, with fee and amount as strings, optional customer and widget, a nested
 * channel, account code and name, the platform and four redirect URLs. Gson's default settings
 * omit customer or widget when they are null.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class InvoiceRequest(
    @SerializedName("fee") private val fee: String,
    @SerializedName("customer") private val customer: String?,
    @SerializedName("widget") private val widget: Boolean?,
    @SerializedName("amount") private val amount: String,
    @SerializedName("channel") private val channel: InvoiceChannel,
    @SerializedName("failURL") private val failUrl: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("returnURL") private val returnUrl: String,
    @SerializedName("successURL") private val successUrl: String,
    @SerializedName("accountCode") private val accountCode: String,
    @SerializedName("accountName") private val accountName: String,
    @SerializedName("postponedURL") private val postponedUrl: String
) {
    /**
     * Written as a nested JSON object under the channel key, holding a used list and a channel
     * string.
     */
    class InvoiceChannel(
        @SerializedName("used") private val used: List<String>,
        @SerializedName("channel") private val channel: String
    )
}
