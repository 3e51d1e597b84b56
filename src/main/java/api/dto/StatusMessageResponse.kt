/*
 * Gson model with a public status string and a private msg string.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class StatusMessageResponse {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("msg")
    private val msg: String? = null

}
