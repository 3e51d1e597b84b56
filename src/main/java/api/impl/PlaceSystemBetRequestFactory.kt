/*
 * Builds the bet-placement request for a system bet from the constructor's fixed values, the
 * session, and the context's base URL, retry count and provider code.
 */
package api.impl

import app.api.request.BetPlacementRequest
import com.welteza.app.model.StrategyOfChangedCoefficient as SystemBetData

class PlaceSystemBetRequestFactory(
    val jalveDorId: String,
    val stake: Int?,
    val selection: SystemBetData,
    val context: CouponApiImpl,
    val currency: String,
    val singleBet: Boolean
) : (String) -> BetPlacementRequest {
    override fun invoke(session: String): BetPlacementRequest {
        // betType is always 3, and anyHandicap is 2 for a single bet and 1 otherwise.
        return BetPlacementRequest(
            sum = jalveDorId,
            setBonus = stake,
            betType = 3,
            saveAny = selection.ordinal,
            session = session,
            platform = context.baseUrl,
            timeShift = context.retryCount,
            langId = context.getProviderCode(),
            systemType = currency,
            anyHandicap = if (singleBet) 2 else 1
        )
    }
}
