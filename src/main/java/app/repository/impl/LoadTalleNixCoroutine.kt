/*
 * Loads one championship's matches and serves them from a cache when it can. Live entries use the
 * repository's short cache and all others its long cache, and both are looked up by championship
 * id. On a miss the matches are fetched from the match API and stored in the chosen cache; a 404
 * stores and returns an empty entry instead.
 */
package app.repository.impl

import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.TimeFilter
import com.work.networkext.exceptions.BaseNetworkException
import model.ChampionshipMatches

class LoadTalleNixCoroutine(
    private val repository: TalleNixRepositoryImpl,
    private val entry: TalleNixParameters.Entry,
    private val filter: TimeFilter,
) {
    suspend operator fun invoke(): ChampionshipMatches {
        return try {
            // The 404 handler below repeats this live/non-live choice, so an empty result lands in
            // the same cache that was read.
            val loadingTimeout = if (entry.isLive) repository.shortCache else repository.longCache
            val cachedTalleNix = loadingTimeout.get(entry.championship.id)

            if (cachedTalleNix != null) {
                cachedTalleNix
            } else {
                // Live requests send no time shift, while other requests pass the filter's hours
                // so the fetched window follows the selected filter.
                val championshipMatches = repository.apiScope.apiCall.call().matchApi.getChampionshipMatches(
                    getSportTimeShift = if (entry.isLive) null else filter.hours,
                    isLiveOnly = entry.isLive,
                    sportId = entry.sport.id,
                    sportName = entry.championship.id,
                )

                loadingTimeout.set(championshipMatches)

                championshipMatches
            }
        } catch (e: Throwable) {
            // 404 means the championship has no matches: an empty result is cached
            if (e is BaseNetworkException && e.code == 404) {
                val empty =
                    repository.talleNixMapper.mapChampEntry(entry)
                val loadingTimeout = if (entry.isLive) repository.shortCache else repository.longCache
                loadingTimeout.set(empty)
                empty
            } else {
                // Any other failure, network or not, is rethrown unchanged and nothing is cached.
                throw e
            }
        }
    }
}
