/*
 * Builds the BetIdSessionRequest that FindOutCashOutContinuation sends, from a fixed bet id and a
 * session string, with baseUrl as platform and the provider code as langId.
 */
package api.impl

import app.api.request.BetIdSessionRequest

internal class SessionToCashOutRequest(
    private val betId: Long,
    private val api: HistoryApiImpl
) : (Any?) -> BetIdSessionRequest {
    override operator fun invoke(p1: Any?): BetIdSessionRequest {
        val session = p1 as String
        val lang = api.baseUrl
        val platform = api.getProviderCode()
        return BetIdSessionRequest(
            betId = betId,
            session = session,
            platform = lang,
            langId = platform,
        )
    }
}
