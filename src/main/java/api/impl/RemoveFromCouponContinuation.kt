/*
 * Continuation for removing bets from the coupon: it sends the request and session to
 * deleteFromBasket, then maps the response's required data to a Coupon via CouponMapper.
 */
package api.impl

import api.BasketApi
import api.dto.StakesResponse
import app.api.request.CoefsSessionRequest
import app.obvabex.requireData
import app.mapper.CouponMapper
import api.dto.BaseResponse
import model.Coupon

suspend fun removeFromCouponContinuation(
    couponApi: BasketApi,
    request: CoefsSessionRequest,
    sessionId: String
): Coupon {
    val response: BaseResponse<StakesResponse> = couponApi.deleteFromBasket(request, sessionId)
    return CouponMapper.map(response.requireData())
}
