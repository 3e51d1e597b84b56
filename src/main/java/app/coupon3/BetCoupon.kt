package app.coupon3

import oc.b_2

class BetCoupon {
    @b_2("position")
    val position: Int? = null

    @b_2("login")
    val login: String? = null

    @b_2("coefficient")
    val coefficient: String? = null

    @b_2("self")
    val self: String? = null

    @b_2("couponData")
    val couponData: List<CouponEntry>? = null

    class CouponEntry {
        @b_2("sport_id")
        val sportId: Int? = null

        @b_2("sport")
        val sport: String? = null

        @b_2("champ_id")
        private val champId: Long? = null

        @b_2("champ")
        val champ: String? = null

        @b_2("match_id")
        val matchId: Long? = null

        @b_2("match")
        val match: String? = null

        @b_2("event_id")
        val eventId: Long? = null

        @b_2("event")
        val event: String? = null

        @b_2("coef")
        val coef: String? = null

        @b_2("result")
        val result: Int? = null
    }
}
