/*
 * Gson model holding the single status string from the reply.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class StatusResponse {
    @SerializedName("status")
    val status: String? = null
}
