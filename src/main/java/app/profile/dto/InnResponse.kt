/*
 * Gson model adding one nullable "inn" string to ApiResponse.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class InnResponse : ApiResponse() {
    @SerializedName("inn")
    val inn: String? = null
}
