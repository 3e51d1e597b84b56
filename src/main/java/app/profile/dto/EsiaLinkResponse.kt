/*
 * Gson model for an identification link, whose link id is parsed into a private field.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class EsiaLinkResponse : ApiResponse() {
    @SerializedName("identificationLinkId")
    private var identificationLinkId: String? = null

    @SerializedName("esiaIdentificationLink")
    val esiaIdentificationLink: String? = null
}
