/*
 * Gson request body with a token and a session; bundleId is sent under the key bundle, not
 * bundle_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

class SessionTokenRequest(
    @SerializedName("token") val token: String,
    @SerializedName("session") val session: String,
    @SerializedName("bundle") val bundleId: String,
)
