/*
 * Gson model adding a single nullable status string to ApiResponse.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class StatusResponse : ApiResponse() {
    @SerializedName("status")
    val status: String? = null
}
