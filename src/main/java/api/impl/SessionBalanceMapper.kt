/*
 * Builds the events request for a session from a stored transaction id.
 */
package api.impl

import app.api.request.EventsSessionRequest

class SessionBalanceMapper(
    private val owner: CouponApiImpl,
    private val transactionId: String
) : (String) -> EventsSessionRequest {
    override fun invoke(session: String): EventsSessionRequest {
        // On each call the id goes through the owner's callback, and the result becomes the
        // request's event ids.
        val mappedTransaction = owner.callback.map(transactionId)
        return EventsSessionRequest(
            session = session,
            timeShift = owner.retryCount,
            eventIds = mappedTransaction,
            langId = owner.getProviderCode(),
            platform = owner.baseUrl
        )
    }
}
