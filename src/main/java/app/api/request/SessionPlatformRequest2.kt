/*
 * Same keys and types as SessionLangRequest and SessionRequest2: session, platforma and lang_id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionPlatformRequest2(
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
