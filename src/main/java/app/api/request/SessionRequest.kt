/*
 * Gson request body with only the session and platform.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionRequest(
        @SerializedName("session")
        private val session: String,
        @SerializedName("platforma")
        private val platform: String
)
