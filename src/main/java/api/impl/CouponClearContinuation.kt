/*
 * Clears the session's basket through the coupon Retrofit API with the caller's request and
 * language id, then maps the required response data into a Coupon.
 */
package api.impl

import app.mapper.CouponMapper
import model.Coupon
import app.obvabex.requireData
import app.api.request.SessionHandicapRequest

class CouponClearContinuation(
    val api: CouponApiImpl,
) : suspend (SessionHandicapRequest, String) -> Coupon {

    override suspend operator fun invoke(request: SessionHandicapRequest, langId: String): Coupon {
        return api.couponRetrofitApi
            .clearBasket(request, langId)
            .requireData()
            .let(CouponMapper::map)
    }

}
