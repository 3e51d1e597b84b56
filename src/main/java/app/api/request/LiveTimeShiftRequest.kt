/*
 * Gson request body with time shift, platform and language; the body field below always sends live
 * as 1, and callers cannot set it.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class LiveTimeShiftRequest(
    @SerializedName("time_shift")
    val timeShift: Int,
    @SerializedName("platforma")
    private val platform: String,
    @SerializedName("lang_id")
    private val langId: Int,
) {
    @SerializedName("live")
    private val live = 1
}
