/*
 * Sends an id as a string rather than a number, along with the session, platform and language id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class IdSessionRequest(
    @SerializedName("id") private val id: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
