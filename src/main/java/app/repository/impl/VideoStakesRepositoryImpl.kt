/*
 * Polls the match API for one match and exposes the latest outcome as a StateFlow of Resource.
 * setLansaVoEnabled turns polling on or off through loadingState. While polling is on, each round
 * ends by writing lastUpdateState, which fires combine again, so the flow repeats: wait,
 * optionally emit loading, fetch, then emit success or error. flatMapLatest cancels any pending
 * wait or fetch when either state changes.
 */
package app.repository.impl

import app.api.ApiScope
import com.welteza.app.model.Defaults
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.applyTrimmingInfo
import com.welteza.app.repository.VideoStakesRepository
import app.config.ApiSettings
import model.MatchType
import model.MatchWithStakes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.repository.UserRepository2
import app.util.isCancellation
import kotlin.coroutines.CoroutineContext

class VideoStakesRepositoryImpl(
    private val isLive: Boolean,
    private val matchId: Long,
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val remoteSettingsGetter: ApiSettings,
) : VideoStakesRepository, CoroutineScope {
    /**
     * Written only by the polling flow. It is read to choose the next delay and as the base for
     * the fallback match.
     */
    private var lastMatchState: MatchWithStakes? = null
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()
    private val lastUpdateState: MutableStateFlow<LastUpdateWrapper> = MutableStateFlow(LastUpdateWrapper.default)
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val matchWithStakesResource: StateFlow<Resource<MatchWithStakes>> = combine(
        lastUpdateState,
        loadingState,
        transform = { state, loading ->
            if (!loading) {
                // When polling is off, this resets lastUpdateState to its default, and the null
                // result makes the next stage emit UnavailableException.
                lastUpdateState.value = LastUpdateWrapper.default
                null
            } else {
                // Refresh interval depends on the type of the last loaded match
                val delayMs = 1000L * when (lastMatchState?.match?.type ?: null) {
                    null -> 8
                    MatchType.LINE -> 60
                    MatchType.RESULTS -> 300
                    else -> 8
                }
                MatchesRefreshBundle(
                    targetDelay = delayMs,
                    lastUpdate = state.lastUpdate,
                    emitLoading = state.emitLoading,
                )
            }
        }
    ).flatMapLatest { update ->
        flow {
            if (update == null) {
                val exception = VideoStakesRepository.UnavailableException()
                emit(Resource.error(exception))
            } else {
                // The wait comes before the fetch, so even the first round after enabling starts
                // with a wait.
                delay(update.delay)
                if (update.emitLoading) {
                    emit(Resource.loading())
                }
                try {
                    val match = lastMatchState
                    val api = apiScope.apiProvider().asAppComponent()
                    val raw = api.matchApi.getMatches2(isLive, listOf(matchId))
                    val first = raw.applyTrimmingInfo(userRepository.profile).firstOrNull()
                    // If nothing remains after trimming, the previous match, or Defaults.match, is
                    // emitted as RESULTS with no stakes. That also sets the next delay to 300 s.
                    val value = first ?: run {
                        MatchWithStakes(
                            match = (match?.match ?: Defaults.match).copy(type = MatchType.RESULTS),
                            stakes = emptyList(),
                        )
                    }
                    lastMatchState = value
                    emit(Resource.success(value))
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that flatMapLatest and scope cancellation still
                    // stop the work. Any other error becomes Resource.error, and polling goes on.
                    if (e.isCancellation()) throw e
                    emit(Resource.error(e))
                }
                // This runs after both success and error, and it starts the next round.
                lastUpdateState.value = LastUpdateWrapper(
                    lastUpdate = LastUpdate.createNow(),
                    emitLoading = false,
                )
            }
        }

    }.stateIn(this, SharingStarted.Eagerly, Resource.error(VideoStakesRepository.UnavailableException()))


    override fun setLansaVoEnabled(newValue: Boolean) {
        // Polling turns on only when the remote condition check also passes.
        val hasPermission = remoteSettingsGetter.securityConfig.videoZalriTix.conditions.check()
        val result = newValue && hasPermission
        loadingState.value = result
    }


    override fun getLansaVoFlow(): StateFlow<Resource<MatchWithStakes>> {
        return matchWithStakesResource
    }
}
