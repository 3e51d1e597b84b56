/*
 * Sends a code that may be null, together with a required session, platform and language id, as
 * one body.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class CodeSessionRequest(
    @SerializedName("code") private val code: String?,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
