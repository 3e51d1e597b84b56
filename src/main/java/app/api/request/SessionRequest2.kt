/*
 * Serializes the session, platform and language id, in the same shape as SessionLangRequest.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionRequest2(
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
