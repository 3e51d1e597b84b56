/*
 * Fetches the coupon with a prepared request and session id, unwraps the response with requireData
 * and maps it with toCoupon.
 */
package api.impl

import app.api.request.SessionHandicapV2Request
import app.obvabex.requireData
import mappers.toCoupon

internal class GetCouponBlock(
    val sessionApi: CouponApiImpl
) : suspend (SessionHandicapV2Request, String) -> Any {
    /**
     * The result is typed Any, so callers must cast it.
     */
    override suspend fun invoke(request: SessionHandicapV2Request, sessionId: String): Any {
        return sessionApi.couponRetrofitApi.getCoupon(request, sessionId).requireData().toCoupon()
    }
}
