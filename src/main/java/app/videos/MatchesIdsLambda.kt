/*
 * Loads the ids of matches that have video, optionally only finished ones, and maps each to a
 * MatchVideoId with its provider.
 */
package app.videos

import app.match2.MatchVideoId
import com.work.networkext.exceptions.BaseNetworkException
import sport.provider.SportProviderMapper

class MatchesIdsLambda(
    private val finishedOnly: Boolean,
    private val apiImpl: SignedApiService,
) {
    suspend operator fun invoke(providerId: String?): List<MatchVideoId> {
        val response = apiImpl.api.getMatchesIds(
            is_finished = if (finishedOnly) true else null,
            appId = apiImpl.params.platform,
            token = providerId,
            providerId = apiImpl.provider.providerId(),
        )
        val map = response.matches ?: emptyMap()
        // An empty result with a non-zero error code is reported as a failure
        if (map.isEmpty()) {
            val error = response.error ?: 0
            if (error != 0) {
                throw BaseNetworkException(error, msg = "Error")
            }
            return emptyList()
        }
        // A non-empty map ignores the error code. Entries whose key is not a Long or whose value
        // is null are dropped, so {"12": "a", "x": "b", "13": null} yields only id 12.
        return map.entries.mapNotNull { (key, value) ->
            val matchId = key?.toLongOrNull() ?: return@mapNotNull null
            value?.let { idx ->
                MatchVideoId(
                    id = matchId,
                    isOnNow = finishedOnly,
                    provider = SportProviderMapper.toProvider(idx),
                )
            }
        }
    }
}
