package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

class ChannelsResponse : ApiResponse() {
    @b_2("channels")
    val channels: List<ChannelLimit>? = null

    class ChannelLimit {
        @b_2("channel")
        val channel: String? = null

        /**
         * Amounts are strings and must be parsed before comparing, since text order differs: "9"
         * sorts after "10".
         */
        @b_2("minAmount")
        val minAmount: String? = null

        @b_2("maxAmount")
        val maxAmount: String? = null

        @b_2("paymentType")
        private var paymentType: String? = null

        /**
         * used may be null or empty, so check both before iterating.
         */
        @b_2("used")
        val used: List<ChannelAccount>? = null
    }

    class ChannelAccount {
        @b_2("accountCode")
        val accountCode: String? = null

        @b_2("accountName")
        val accountName: String? = null
    }
}
