/*
 * Gson-mapped model of a bet coupon: who placed it (position, login), its overall coefficient and
 * a self field, plus a list of CouponEntry items that each describe one selection by sport,
 * championship, match, event, coefficient and result code. Gson fills the fields through
 * reflection, so every field keeps its null default when its JSON key is absent.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

class BetCoupon {
    @SerializedName("position")
    val position: Int? = null

    @SerializedName("login")
    val login: String? = null

    @SerializedName("coefficient")
    val coefficient: String? = null

    @SerializedName("self")
    val self: String? = null

    @SerializedName("couponData")
    val couponData: List<CouponEntry>? = null

    /**
     * One selection on the coupon; the ids and names come in pairs for sport, championship, match
     * and event.
     */
    class CouponEntry {
        @SerializedName("sport_id")
        val sportId: Int? = null

        @SerializedName("sport")
        val sport: String? = null

        @SerializedName("champ_id")
        private val champId: Long? = null

        @SerializedName("champ")
        val champ: String? = null

        @SerializedName("match_id")
        val matchId: Long? = null

        @SerializedName("match")
        val match: String? = null

        @SerializedName("event_id")
        val eventId: Long? = null

        @SerializedName("event")
        val event: String? = null

        @SerializedName("coef")
        val coef: String? = null

        @SerializedName("result")
        val result: Int? = null
    }
}
