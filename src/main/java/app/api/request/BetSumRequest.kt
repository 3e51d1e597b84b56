/*
 * Gson request body carrying a bet sum with its sport, the coefficient ids as one string, the
 * session and client settings; each JSON key comes from its @SerializedName, not from the Kotlin
 * name.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class BetSumRequest(
        @SerializedName("sum")
        private val sum: String,
        @SerializedName("sport_id")
        private val sportId: Int,
        @SerializedName("coefs_ids")
        private val coefsId: String,
        @SerializedName("session")
        private val session: String,
        @SerializedName("platforma")
        private val platform: String,
        @SerializedName("time_shift")
        private val timeShift: Int,
        @SerializedName("lang_id")
        private val langId: Int,
        @SerializedName("any_handicap")
        private val anyHandicap: Int
)
