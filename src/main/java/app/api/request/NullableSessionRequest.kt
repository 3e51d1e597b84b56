/*
 * Session, platform and language body in which the session may be null, unlike SessionLangRequest.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class NullableSessionRequest(
    @SerializedName("session") private val session: String?,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
