/*
 * Saves a basket through the coupon Retrofit API with the given request and session token, then
 * converts the response with toResult.
 */
package api.impl

import app.api.request.BetPlacementRequest

class PlaceExpressAlneNex(private val api: CouponApiImpl) : suspend (BetPlacementRequest, String) -> Any? {
    override suspend operator fun invoke(request: BetPlacementRequest, sessionToken: String): Any? {
        val response = api.couponRetrofitApi.saveBasket(request, sessionToken)
        // The placed bet: its id and odds.
        return response.toResult()
    }
}
