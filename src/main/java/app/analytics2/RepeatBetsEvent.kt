/*
 * Reports a repeat bets action with the coupon type; its map type allows no null values.
 */
package app.analytics2

import com.welteza.app.model.CouponType
import java.io.Serializable

class RepeatBetsEvent(
    val couponType: CouponType,
) : AnalyticsEvent() {

    override val name = "repeat_bets"

    override fun getParameters() = mapOf<String, Serializable>(
        "bet_type" to couponType.analyticsValue,
    )
}
