/*
 * Has the same five keys and types as SessionHandicapRequest, so for equal values both produce the
 * same JSON shape.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

/**
 * anyHandicap is sent as a plain Int exactly as the caller passes it.
 */
class SessionHandicapV2Request(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("any_handicap") private val anyHandicap: Int,
    @field:SerializedName("platforma") private val platform: String
)
