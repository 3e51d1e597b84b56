/*
 * A type string joins the session, platform and language id in one Gson body.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class TypeSessionRequest(
    @SerializedName("type") private val type: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
