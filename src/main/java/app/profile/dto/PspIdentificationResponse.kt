/*
 * Gson model with one flag, isPspIdentificationExist, which arrives as a string rather than a
 * boolean.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class PspIdentificationResponse : ApiResponse() {
    @SerializedName("isPspIdentificationExist")
    val pspIdentificationExist: String? = null
}
