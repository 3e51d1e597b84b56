package api.impl

import app.api.request.TimeLiveRequest
import app.obvabex.valueOrDefault
import model.Sport
import app.match.feed.ParticipantMapper

/** Fetches sports for a given time-shift and live flag, returning them as Participants. */
internal class SportsByTimeLambda(
    private val owner: SportsApiImpl
) : suspend (TimeLiveRequest, String) -> List<Sport> {
    override suspend fun invoke(request: TimeLiveRequest, token: String): List<Sport> {
        // The request is forwarded unchanged. An absent response value becomes an empty list, so
        // mapping yields no Participants instead of failing.
        val response = owner.sportsRetrofitApi.getSports(request, token).valueOrDefault(emptyList())
        return ParticipantMapper.toParticipants(response)
    }
}
