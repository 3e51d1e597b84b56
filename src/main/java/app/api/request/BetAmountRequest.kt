/*
 * Carries a bet id, a language id, the amount as text, the session and the platform as one Gson
 * body under the snake_case keys shown.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class BetAmountRequest(
    @SerializedName("bet_id") private val betId: Long,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("amount") private val amount: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String
)
