/*
 * Match ids are sent as one string; timeShift is public and other code can read it, while the
 * other fields stay private and only Gson reads them.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class LiveMatchRequest(
    @SerializedName("match_ids") private val matchIds: String,
    @SerializedName("live") private val live: Int,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("platforma") private val platform: String
)
