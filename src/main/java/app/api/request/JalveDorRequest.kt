/*
 * Gson body with the sum as text, a nullable bonus, a sport id, the coefficient ids as a single
 * string, the session, platform, time shift and language, plus the save and handicap flags.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class JalveDorRequest(
    @SerializedName("sum") private val sum: String,
    @SerializedName("bonus") private val bonus: Int?,
    @SerializedName("sport_id") private val sportId: Int,
    @SerializedName("save_any") private val saveAny: Int,
    @SerializedName("session") private val session: String,
    @SerializedName("coefs_ids") private val coefsIds: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("any_handicap") private val anyHandicap: Int
) {
    /**
     * fast is set in the class body and not passed in, so every instance sends 1.
     */
    @SerializedName("fast")
    private val fast = 1

    /**
     * details is fixed at 1 in the same way, so both constants go out with every request.
     */
    @SerializedName("details")
    private val details = 1
}
