package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

class FeeResponse : ApiResponse() {
    @b_2("channels")
    val channels: List<ChannelFee>? = null

    class ChannelFee {
        /**
         * fee is text; parse it before any arithmetic, and handle null.
         */
        @b_2("fee")
        val fee: String? = null

        @b_2("channel")
        private var channel: String? = null
    }
}
