package api.impl

import api.BasketApi
import api.dto.StakesResponse
import app.api.request.CoefsSessionRequest
import app.obvabex.requireData
import app.match.feed.toStakes

suspend fun removeFromCouponContinuation(
    couponApi: BasketApi,
    request: CoefsSessionRequest,
    sessionId: String
): BetsPlacementData {
    // The updated basket in the deletion response becomes the new stakes data.
    val response: StakesResponse = couponApi.deleteFromBasket(request, sessionId)
    return response.requireData().toStakes()
}
