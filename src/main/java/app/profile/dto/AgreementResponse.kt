package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

class AgreementResponse : ApiResponse() {
    @b_2("data")
    val data: AgreementData? = null

    /**
     * offer and agreement are independent, and either may be null.
     */
    class AgreementData {
        @b_2("offer")
        val offer: AgreementDocument? = null

        @b_2("agreement")
        val agreement: AgreementDocument? = null
    }

    class AgreementDocument {
        /**
         * version is text, so compare it as a string, not a number.
         */
        @b_2("version")
        val version: String? = null

        @b_2("title")
        val title: String? = null

        @b_2("link")
        val link: String? = null

        @b_2("content")
        private var content: String? = null
    }
}
