/*
 * Gson model listing amount limits per channel. Each entry has minimum and maximum amounts, a
 * payment type, and the accounts already used with it by code and name. Every field stays null
 * when its key is missing.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class ChannelsResponse : ApiResponse() {
    @SerializedName("channels")
    val channels: List<ChannelLimit>? = null

    class ChannelLimit {
        @SerializedName("channel")
        val channel: String? = null

        /**
         * Amounts arrive as strings, so callers must parse them before comparing.
         */
        @SerializedName("minAmount")
        val minAmount: String? = null

        @SerializedName("maxAmount")
        val maxAmount: String? = null

        @SerializedName("paymentType")
        private var paymentType: String? = null

        @SerializedName("used")
        val used: List<ChannelAccount>? = null
    }

    class ChannelAccount {
        @SerializedName("accountCode")
        val accountCode: String? = null

        @SerializedName("accountName")
        val accountName: String? = null
    }
}
