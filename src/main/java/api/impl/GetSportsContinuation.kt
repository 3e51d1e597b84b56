/*
 * Fetches sports for a TimeLiveRequest, sending the second argument as the request id, and maps
 * the response to Sport values through ParticipantMapper.
 */
package api.impl

import model.Sport
import app.api.request.TimeLiveRequest
import app.obvabex.valueOrDefault
import app.match.feed.ParticipantMapper

internal class GetSportsContinuation(
    private val api: SportsApiImpl
) : suspend (Any, Any?) -> List<Sport> {
    override suspend operator fun invoke(sportsRequest: Any, language: Any?): List<Sport> {
        val safeSportsResponse = api.sportsRetrofitApi.getSports(
            body = sportsRequest as TimeLiveRequest,
            requestId = language as String,
        )
        // An empty list is passed to valueOrDefault as the default value.
        val safeSports = safeSportsResponse.valueOrDefault(emptyList())
        return ParticipantMapper.toParticipants(safeSports)
    }
}
