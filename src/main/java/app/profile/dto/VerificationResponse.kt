/*
 * Gson model whose isVerified flag arrives as a string; the fail reason goes into a private field.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class VerificationResponse : ApiResponse() {
    @SerializedName("isVerified")
    val verified: String? = null

    @SerializedName("failReason")
    private var failReason: String? = null
}
