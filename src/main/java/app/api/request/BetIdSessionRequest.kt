/*
 * Gson serializes these four private fields, a bet id, language id, session and platform, into a
 * JSON body whose keys come from the SerializedName annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class BetIdSessionRequest(
    @field:SerializedName("bet_id") private val betId: Long,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String
)
