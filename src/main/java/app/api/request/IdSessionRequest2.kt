/*
 * Gson serializes an id, a language id, a session and a platform into a JSON body whose keys come
 * from the SerializedName annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class IdSessionRequest2(
    @field:SerializedName("id") private val id: Long,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String
)
