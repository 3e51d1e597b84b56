/*
 * Publishes live matches paired with their video ids as a state flow that starts collecting
 * eagerly. Each id map from the match repository is filtered to entries that are on now. The
 * matches for those ids are fetched through the api and merged with the map. A newer id map
 * cancels a fetch that is still running. Loading is emitted only once, and a cancelled fetch emits
 * nothing.
 */
package app.repository.impl

import api.ApiScope
import app.mapper.MapListMapper
import app.match2.MatchVideoId
import app.repository.BalanceFlowSource
import app.repository.MatchRepository
import app.util.isCancellation
import com.welteza.app.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext
import model.Match

class LiveVideosRepositoryImpl(
    idsRepository: MatchRepository,
    private val apiScope: ApiScope,
    private val liveVideosMapper: MapListMapper,
) : BalanceFlowSource, CoroutineScope {

    /**
     * The supervisor job is the parent of the eager collection started by stateIn below.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    // A loading state is emitted only before the first load.
    private var loading = true

    /**
     * The loading flag is read when each id map arrives, so it is only true for the first map.
     */
    private val matches: StateFlow<Resource<List<Pair<Match, MatchVideoId>>>> = combine(
        MutableStateFlow(0),
        idsRepository.getLiveFlow(),
    ) { _, map ->
        loading to map.filter { it.value.isOnNow }
    }
        .flatMapLatest { pair ->
            flow {
                // Later maps keep the previous value visible until their own fetch finishes.
                if (pair.first) {
                    emit(Resource.loading())
                    loading = false
                }

                // A null result, from cancellation, leaves the current value unchanged.
                loadMatches(pair.second)?.let { emit(it) }
            }
        }
        .stateIn(this, SharingStarted.Eagerly, Resource.loading())

    override fun getBalanceFlow(): StateFlow<Resource<List<Pair<Match, MatchVideoId>>>> = matches

    private suspend fun loadMatches(map: Map<Long, MatchVideoId>): Resource<List<Pair<Match, MatchVideoId>>>? {
        return try {
            val matches =
                apiScope.apiCall().call().matchApi.getMatchesByIds(map.keys.toList())
            // The mapper pairs the fetched matches with their video ids from the filtered map.
            Resource.success(liveVideosMapper.mergeMaps(matches, map))
        } catch (e: Throwable) {
            // Cancellation gives null so it is not shown as an error.
            if (e.isCancellation()) null else Resource.error(e)
        }
    }
}
