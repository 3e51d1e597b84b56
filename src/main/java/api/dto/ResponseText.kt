/*
 * Gson model wrapping one string read from the response key.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class ResponseText {
    @SerializedName("response")
    val response: String? = null

}
