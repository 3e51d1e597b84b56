/*
 * Gson model with status and msg strings, both readable by callers.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class StatusMessageResult {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("msg")
    val msg: String? = null

}
