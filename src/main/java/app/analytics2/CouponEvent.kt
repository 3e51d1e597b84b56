package app.analytics2

import com.welteza.app.model.Coupon
import com.welteza.app.model.Screen
import java.io.Serializable

/** A stake added to or taken out of the coupon, with the coupon's size after it and the screen it came from. */
class CouponEvent(
    val type: Type,
    val coupon: Coupon,
    val screen: Screen,
) : AnalyticsEvent() {

    enum class Type { ADD, DELETE }

    override val name: String = if (type == Type.ADD) "add_to_coupon" else "remove_from_coupon"

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "screen" to screen.analyticsValue,
        "coupon_size" to coupon.items.size,
    )
}
