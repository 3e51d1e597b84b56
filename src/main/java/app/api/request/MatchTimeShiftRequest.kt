/*
 * Serializes to the same four keys as MatchScheduleRequest: match_ids, platforma, time_shift and
 * lang_id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class MatchTimeShiftRequest(
    @SerializedName("match_ids") private val matchIds: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
)
