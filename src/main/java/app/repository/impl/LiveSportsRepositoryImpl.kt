/*
 * Keeps a self-refreshing sports list. Each write to lastUpdateState restarts a delayed API fetch,
 * and the result is exposed as a hot StateFlow of Resource values. Every finished fetch writes the
 * state again, so polling repeats; reload goes through touch on the same state.
 */
package app.repository.impl

import api.ApiScope
import app.config.ApiSettings
import app.repository.Reloadable
import app.util.isCancellation
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.applyDisabled
import com.welteza.app.model.touch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlin.coroutines.CoroutineContext

class LiveSportsRepositoryImpl(
    private val apiScope: ApiScope,
    private val remoteSettingsGetter: ApiSettings
) : Reloadable, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * The first wrapper has emitLoading true so the first cycle shows loading, while later
     * wrappers carry false so refreshes replace data without a loading step.
     */
    private val lastUpdateState: MutableStateFlow<LastUpdateWrapper> =
        MutableStateFlow(LastUpdateWrapper(null, true))

    val sportListFlow = lastUpdateState
        .map { MatchesRefreshBundle(it.lastUpdate, 60000L, it.emitLoading) }
        .transformLatest { matchesRefresh ->
            emitAll(flow {
                // Every cycle, including the first, waits 60000 ms before fetching.
                delay(matchesRefresh.delay)
                if (matchesRefresh.emitLoading) {
                    emit(Resource.loading())
                }
                try {
                    val sportWithLiveMatches = apiScope
                        .apiCall()
                        .execute()
                        .sportsApi
                        .getSportsList()
                        .applyDisabled(remoteSettingsGetter)
                    emit(Resource.success(sportWithLiveMatches))
                } catch (e: Throwable) {
                    // Cancellation is rethrown so transformLatest can stop this cycle, and other
                    // failures become an error Resource.
                    if (e.isCancellation()) throw e
                    emit(Resource.error(e))
                }
                // This write re-triggers the pipeline above, which forms the polling loop.
                lastUpdateState.value = LastUpdateWrapper(LastUpdate.createNow(), false)
            })
        }
        .stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = Resource.loading(),
        )

    override fun reload() {
        lastUpdateState.touch()
    }
}
