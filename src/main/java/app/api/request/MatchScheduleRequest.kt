/*
 * Body made of match ids as one string, platform, time shift and language id, with the same JSON
 * keys as MatchTimeShiftRequest.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class MatchScheduleRequest(
    @SerializedName("match_ids") private val matchIds: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
)
