/*
 * Required session plus platform and language id; its JSON has the same shape as SessionRequest2
 * and SessionPlatformRequest2.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionLangRequest(
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
