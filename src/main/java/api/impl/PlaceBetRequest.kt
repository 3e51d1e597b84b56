/*
 * Turns a session into a bet placement request from the bet details captured at construction, the
 * coupon payload and the coupon API's connection settings.
 */
package api.impl

import app.api.request.JalveDorRequest
import com.welteza.app.model.StrategyOfChangedCoefficient as SystemBetData

class PlaceBetRequest(
    private val eventId: String,
    private val betId: Int?,
    private val amount: Int,
    private val betType: SystemBetData,
    private val api: CouponApiImpl,
    private val selectionId: String,
    private val marketId: String,
    private val isLive: Boolean,
    private val isSingle: Boolean
) : (String) -> JalveDorRequest {
    override fun invoke(session: String): JalveDorRequest {
        return JalveDorRequest(
            eventId,
            betId,
            amount,
            betType.ordinal,
            session,
            CouponApiImpl.buildCouponPayload(api, selectionId, marketId, isLive),
            api.baseUrl,
            api.retryCount,
            api.getProviderCode(),
            if (isSingle) 2 else 1
        )
    }
}
