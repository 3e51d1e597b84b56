/*
 * Gson model reading the session key into a nullable string.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SessionKeyResponse {
    @SerializedName("session")
    val session: String? = null

}
