/*
 * Gson request body for placing a bet, where each constructor value is written under the JSON key
 * named in its annotation; setbonus and system_type may be null.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class BetPlacementRequest(
    @SerializedName("sum") private val sum: String,
    @SerializedName("setbonus") private val setBonus: Int?,
    @SerializedName("bet_type") private val betType: Int,
    @SerializedName("save_any") private val saveAny: Int,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("system_type") private val systemType: String?,
    @SerializedName("any_handicap") private val anyHandicap: Int
) {
    /**
     * details is not a constructor parameter, so every serialized instance sends details as 1
     * whatever the caller passes.
     */
    @SerializedName("details")
    private val details = 1
}
