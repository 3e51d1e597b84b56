/*
 * Gson serializes a session, a platform, a time shift and a language id into a JSON body keyed by
 * the SerializedName annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionTimeShiftRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int
)
