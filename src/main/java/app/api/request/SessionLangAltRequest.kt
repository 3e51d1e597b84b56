/*
 * Gson serializes a session, a platform and a language id into a JSON body under the annotated
 * keys.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionLangAltRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int
)
