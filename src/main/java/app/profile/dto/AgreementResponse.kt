/*
 * Gson model whose data object holds an offer and an agreement. Both use the same document type
 * with version, title, link and content strings, and each stays null when its key is absent.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class AgreementResponse : ApiResponse() {
    @SerializedName("data")
    val data: AgreementData? = null

    class AgreementData {
        @SerializedName("offer")
        val offer: AgreementDocument? = null

        @SerializedName("agreement")
        val agreement: AgreementDocument? = null
    }

    class AgreementDocument {
        @SerializedName("version")
        val version: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("link")
        val link: String? = null

        /**
         * Private with no accessor here, so Gson fills it but outside code cannot read it.
         */
        @SerializedName("content")
        private var content: String? = null
    }
}
