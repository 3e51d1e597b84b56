package api.impl

import app.api.request.JalveDorRequest
import app.match.feed.toResult

class PlaceBetContinuation(
    private val api: CouponApiImpl,
) {
    /**
     * Passes the request straight to addToBasketFast and converts the response with toResult.
     */
    suspend operator fun invoke(
        max: JalveDorRequest,
        regular: String,
    ) = api.couponApi.addToBasketFast(max, regular)
        .toResult()
}
