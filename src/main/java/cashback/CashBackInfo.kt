/*
 * Gson model for a cashback status reply that extends ApiResponse. It holds the current level,
 * scores, period bounds, the current and next cashback, and free bets grouped per levelId; any key
 * missing from the JSON leaves its field null.
 */
package cashback

import com.google.gson.annotations.SerializedName
import api.response2.ApiResponse

class CashBackInfo : ApiResponse() {
    @SerializedName("level")
    val level: String? = null

    @SerializedName("scores")
    val scores: String? = null

    @SerializedName("endDate")
    val endDate: String? = null

    @SerializedName("startDate")
    val startDate: String? = null

    @SerializedName("nextCashBack")
    val nextCashBack: CashBack? = null

    @SerializedName("currentCashBack")
    val currentCashBack: CashBack? = null

    @SerializedName("freebets")
    val freebets: List<FreeBetGroup>? = null

    class FreeBetGroup {
        @SerializedName("freebets")
        val freebets: List<FreeBet>? = null

        @SerializedName("levelId")
        val levelId: String? = null
    }

    class FreeBet {
        @SerializedName("id")
        val id: String? = null

        /**
         * Read from the key isActive but exposed as active, and kept as a string like every value
         * here, so callers parse flags, amounts and dates themselves.
         */
        @SerializedName("isActive")
        val active: String? = null

        @SerializedName("nominal")
        val nominal: String? = null

        @SerializedName("calculationEnd")
        val calculationEnd: String? = null

        @SerializedName("calculationStart")
        val calculationStart: String? = null
    }

    class CashBack {
        @SerializedName("cashBack")
        val cashBack: String? = null

        @SerializedName("expiringAt")
        val expiringAt: String? = null
    }
}
