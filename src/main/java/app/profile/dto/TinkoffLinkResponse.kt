/*
 * Gson model adding one nullable identification link string to ApiResponse.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class TinkoffLinkResponse : ApiResponse() {
    @SerializedName("tinkoffIdentificationLink")
    val tinkoffIdentificationLink: String? = null
}
