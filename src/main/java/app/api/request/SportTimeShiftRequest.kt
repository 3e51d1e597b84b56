/*
 * Body of sport id, time shift, language and platform, with timeShift left public so other code
 * can read it.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SportTimeShiftRequest(
    @SerializedName("sport_id") private val sportId: Int,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("platforma") private val platform: String
) {
    /**
     * live is set in the class body, so every instance sends live as 1 and the caller cannot
     * change it.
     */
    @SerializedName("live")
    private val live = 1
}
