/*
 * Maps a session string to a BetAmountRequest, for use as a (String) -> BetAmountRequest function.
 */
package api.impl

import app.api.request.BetAmountRequest

internal class SessionMapper(
    private val userId: Long,
    private val type: String,
    private val ticketApi: TicketApiClient,
) : (String) -> BetAmountRequest {

    /**
     * userId becomes betId and type becomes amount. Language and platform are read from ticketApi
     * on each call.
     */
    override fun invoke(session: String) = BetAmountRequest(
        betId = userId,
        langId = ticketApi.getProviderCode(),
        amount = type,
        session = session,
        platform = ticketApi.baseUrl,
    )
}
