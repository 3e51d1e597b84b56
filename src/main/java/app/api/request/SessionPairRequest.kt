/*
 * Sends only the session and the platform, with no language id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionPairRequest(
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String
)
