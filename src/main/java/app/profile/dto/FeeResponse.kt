/*
 * Gson model listing a fee string per channel. The channel key goes into a private field, so
 * entries are read by fee alone.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class FeeResponse : ApiResponse() {
    @SerializedName("channels")
    val channels: List<ChannelFee>? = null

    class ChannelFee {
        @SerializedName("fee")
        val fee: String? = null

        @SerializedName("channel")
        private var channel: String? = null
    }
}
