/*
 * Gson model holding the session string, null when the key is absent.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SessionResponse {
    @SerializedName("session")
    val session: String? = null

}
