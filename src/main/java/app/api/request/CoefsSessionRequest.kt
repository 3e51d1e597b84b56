/*
 * Gson request body pairing a session with coefficient ids given as one string, plus platform,
 * time shift, language and an integer any_handicap flag.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class CoefsSessionRequest(
        @SerializedName("session")
        private val session: String,
        @SerializedName("coefs_ids")
        private val coefsIds: String,
        @SerializedName("platforma")
        private val platform: String,
        @SerializedName("time_shift")
        private val timeShift: Int,
        @SerializedName("lang_id")
        private val langId: Int,
        @SerializedName("any_handicap")
        private val anyHandicap: Int
)
