/*
 * Builds a BetPlacementRequest for a session, mixing the captured code, amount and coupon data
 * with the coupon client's base URL, retry count and provider code.
 */
package api.impl

import com.welteza.app.model.StrategyOfChangedCoefficient as CouponData
import app.api.request.BetPlacementRequest
import kotlin.jvm.internal.Lambda

internal class CouponRequestLambda(
    val couponCode: String,
    val amount: Int?,
    val couponData: CouponData,
    val sessionApi: CouponApiImpl,
    val isFirst: Boolean,
) : Function1<String, BetPlacementRequest>, Lambda<BetPlacementRequest>(1) {
    /**
     * anyHandicap is 2 when isFirst is true and 1 otherwise; saveAny sends the ordinal of
     * couponData, so reordering that enum's constants changes the value sent.
     */
    override fun invoke(session: String): BetPlacementRequest {
        return BetPlacementRequest(
            sum = couponCode,
            setBonus = amount,
            betType = 2,
            saveAny = couponData.ordinal,
            session = session,
            platform = sessionApi.baseUrl,
            timeShift = sessionApi.retryCount,
            langId = sessionApi.getProviderCode(),
            systemType = null,
            anyHandicap = if (isFirst) 2 else 1
        )
    }
}
