package api.impl

import app.api.request.JalveDorRequest
import api.dto.DetailedDataResponse
import app.util2.parseAmount
import model.PlaceBetResult

class PlaceBetContinuation(
    private val api: CouponApiImpl,
) : suspend (JalveDorRequest, String) -> PlaceBetResult {
    /**
     * Passes the request straight to addToBasketFast and converts the response with toResult.
     */
    override suspend operator fun invoke(
        max: JalveDorRequest,
        regular: String,
    ) = api.couponRetrofitApi.addToBasketFast(max, regular)
        .toResult()
}

/**
 * The placed bet: its id (the first of ids, else data) and the odd of each bet in details. A
 * refused bet (an error code in the answer) throws instead.
 */
fun DetailedDataResponse<String>.toResult(): PlaceBetResult {
    BaseApiImpl.throwIfError(this)
    return PlaceBetResult(
        (ids?.firstOrNull() ?: data)?.toLongOrNull() ?: 0L,
        details.orEmpty().map { parseAmount(it.odd) }
    )
}
