/*
 * Serializes an optional id along with a session, platform, time shift and language id into a JSON
 * body keyed by the annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class OptionalIdSessionRequest(
    @field:SerializedName("id") private val id: Long?,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int
)
