/*
 * Builds a MatchRequest for a fixed match id, reading platform, time shift and language from the
 * owning MatchApiImpl on each call.
 */
package api.impl

import app.api.request.MatchRequest

class MatchRequestMapper2(
    private val matchId: Long,
    private val owner: MatchApiImpl
) : (String) -> MatchRequest {
    override fun invoke(session: String): MatchRequest {
        return MatchRequest(
            matchId = matchId,
            platform = owner.baseUrl,
            timeShift = owner.retryCount,
            langId = owner.getProviderCode()
        )
    }
}
