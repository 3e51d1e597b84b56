package api.impl

import api.BasketApi
import api.dto.DetailedDataResponse
import app.api.request.BetPlacementRequest
import app.match.feed.toDetailedData

suspend fun placeSystemBetContinuation(
    couponApi: BasketApi,
    request: BetPlacementRequest,
    sessionId: String
): SystemPlacementData {
    // The whole response is mapped by toDetailedData; requireData is not applied here.
    val response: DetailedDataResponse = couponApi.saveBasket(request, sessionId)
    return response.toDetailedData()
}
