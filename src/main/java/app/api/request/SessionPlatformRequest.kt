/*
 * Gson request body sending the session under the sess key, with platform and language id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionPlatformRequest(
    @SerializedName("sess")
    private val session: String,
    @SerializedName("platforma")
    private val platform: String,
    @SerializedName("lang_id")
    private val langId: Int
)
