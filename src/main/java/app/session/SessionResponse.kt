/*
 * Gson holder for a session reply, where both data and session may be null.
 */
package app.session

import com.google.gson.annotations.SerializedName

class SessionResponse(
    @field:SerializedName("data")
    val data: SessionData?,
) {
    class SessionData(
        @field:SerializedName("session")
        val session: String?,
    )
}
