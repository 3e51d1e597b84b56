package api.impl

import app.api.request.BetPlacementRequest
import app.match.feed.DetailedDataParser

class PlaceExpressAlneNex(private val api: CouponApiImpl) {
    suspend operator fun invoke(request: BetPlacementRequest, sessionToken: String): Any? {
        val response = api.couponApi.saveBasket(request, sessionToken)
        // The result is untyped, so callers must cast the parsed basket themselves.
        return DetailedDataParser.parse(response)
    }
}
