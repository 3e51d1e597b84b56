package api.impl

import app.api.request.EventsCountRequest
import app.obvabex.valueOrDefault
import model.Championship

/** Fetches the list of championships available for the given event count request. */
internal class ChampionshipsLambda(
    private val impl: ChampsApiImpl
) : suspend (EventsCountRequest, String) -> List<Championship> {
    override suspend fun invoke(request: EventsCountRequest, token: String): List<Championship> {
        val response = impl.champsRetrofitApi.fetchChamps(request, token).valueOrDefault(emptyList())
        return response.map {
            // The id prefers rid, then id; a missing or non-numeric value falls through to the
            // next, ending at 0. The rank is null unless the comment parses as an Int.
            Championship(
                id = it.rid?.toLongOrNull() ?: it.id?.toLongOrNull() ?: 0L,
                name = it.name.orEmpty(),
                // A blank country code falls back to the competition
                comment = if (impl.config.isChampComment2Allowed) it.countryCode.orEmpty().ifBlank { it.competition.orEmpty() } else it.competition.orEmpty(),
                matchesCount = it.comment?.toIntOrNull()
            )
        }
    }
}
