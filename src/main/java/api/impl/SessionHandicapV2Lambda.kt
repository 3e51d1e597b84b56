/*
 * Builds a SessionHandicapV2Request from the session, the coupon client's retry count, provider
 * code and base URL, and a mode that CouponApiImpl.couponMode picks from withRetry.
 */
package api.impl

import app.api.request.SessionHandicapV2Request
import kotlin.jvm.internal.Lambda

internal class SessionHandicapV2Lambda(
    val sessionApi: CouponApiImpl,
    val withRetry: Boolean
) : Function1<String, SessionHandicapV2Request>, Lambda<SessionHandicapV2Request>(1) {
    /**
     * The arguments are positional, so their order must match the request's constructor.
     */
    override fun invoke(session: String): SessionHandicapV2Request {
        return SessionHandicapV2Request(
            session,
            sessionApi.retryCount,
            sessionApi.getProviderCode(),
            CouponApiImpl.couponMode(sessionApi, withRetry),
            sessionApi.baseUrl,
        )
    }
}
