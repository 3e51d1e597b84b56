/*
 * Serializes a session, time shift, language id, a handicap setting and a platform into a JSON
 * body keyed by the annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionHandicapRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("any_handicap") private val anyHandicap: Int,
    @field:SerializedName("platforma") private val platform: String
)
