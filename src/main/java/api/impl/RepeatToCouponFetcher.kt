/*
 * Repeats bets into a coupon: calls repeatBets on the owner's coupon API, extracts the data with
 * requireData and maps it through CouponMapper.
 */
package api.impl

import app.api.request.EventsSessionRequest
import app.obvabex.requireData
import app.mapper.CouponMapper
import model.Coupon

class RepeatToCouponFetcher(
    private val owner: CouponApiImpl
) : suspend (EventsSessionRequest, String) -> Coupon {

    override suspend fun invoke(request: EventsSessionRequest, session: String): Coupon {
        val response = owner.couponRetrofitApi.repeatBets(request, session)
        val stakes = requireData(response)
        return CouponMapper.map(stakes)
    }
}
