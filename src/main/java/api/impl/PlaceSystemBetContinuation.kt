package api.impl

import api.BasketApi
import api.dto.DetailedDataResponse
import app.api.request.BetPlacementRequest
import model.PlaceBetResult

suspend fun placeSystemBetContinuation(
    couponApi: BasketApi,
    request: BetPlacementRequest,
    sessionId: String
): PlaceBetResult {
    // The whole response is mapped by toResult; requireData is not applied here.
    val response: DetailedDataResponse<String> = couponApi.saveBasket(request, sessionId)
    return response.toResult()
}
