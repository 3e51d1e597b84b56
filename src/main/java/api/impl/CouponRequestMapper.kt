/*
 * Turns a session token into a SessionHandicapRequest, filling every other field from the shared
 * CouponApiImpl state and the handicap flag fixed at construction.
 */
package api.impl

import app.api.request.SessionHandicapRequest

class CouponRequestMapper(
    val api: CouponApiImpl,
    val anyHandicap: Boolean,
) : (String) -> SessionHandicapRequest {

    override fun invoke(sessionToken: String): SessionHandicapRequest = SessionHandicapRequest(
        session = sessionToken,
        timeShift = api.retryCount,
        langId = api.getProviderCode(),
        anyHandicap = CouponApiImpl.couponMode(api, anyHandicap),
        platform = api.baseUrl,
    )

}
