/*
 * Serializes a list of bets into an array string and wraps it in a session request, together with
 * the api's base URL, retry count, provider code and coupon mode.
 */
package api.impl

import api3.ToRemove
import app.api.request.CoefsSessionRequest
import java.util.Locale

class CouponListRequestFactory(val api: CouponApiImpl, val bets: List<ToRemove>, val isSystem: Boolean) :
    (String) -> CoefsSessionRequest { // removeFromCoupon
    override fun invoke(session: String): CoefsSessionRequest {
        val sb = StringBuilder()
        sb.append("[")
        for ((i, entry) in bets.withIndex()) {
            val i2 = if (entry.isLive) 1 else 0
            // A live bet with marketData m and value v becomes ["m","v","1"], and a bet that is
            // not live ends in "0". Two bets give [[...],[...]], and no bets give "[]".
            sb.append(String.format(Locale.US, "[\"%s\",\"%s\",\"%d\"]", entry.marketData, entry.value, i2))
            if (i != bets.lastIndex) sb.append(",")
        }
        sb.append("]")
        return CoefsSessionRequest(
            session,
            sb.toString(),
            api.baseUrl,
            api.retryCount,
            api.getProviderCode(),
            CouponApiImpl.couponMode(api, isSystem)
        )
    }
}
