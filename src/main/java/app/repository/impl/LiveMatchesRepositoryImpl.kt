/*
 * Keeps a polled list of live matches for one sport and exposes it as a StateFlow of Resource.
 * Each value written to lastUpdateFlow starts a cycle: wait out the bundle's delay, optionally
 * emit loading, fetch the matches through apiScope, then emit success or error. The cycle ends by
 * writing a fresh LastUpdateWrapper, which starts the next one. transformLatest cancels a cycle
 * still in progress whenever a newer value arrives. Successful data is then combined with the user
 * repository's errors and trimmed.
 */
package app.repository.impl

import api.ApiScope
import app.repository.BalanceRepository
import app.repository.UserRepository2
import app.util.isCancellation
import com.welteza.app.model.FirstCall
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.applyTrimmingInfo
import com.welteza.app.model.touch
import model.LiveMatches
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class LiveMatchesRepositoryImpl(
    val sportId: Int,
    val apiScope: ApiScope,
    userRepository: UserRepository2,
) : BalanceRepository, CoroutineScope by CoroutineScope(Dispatchers.Default + SupervisorJob()) {

    val lastUpdateFlow: MutableStateFlow<LastUpdateWrapper> = MutableStateFlow(LastUpdateWrapper.default)
    val firstCall = FirstCall()

    private val matchesRefreshFlow = lastUpdateFlow
        .map { MatchesRefreshBundle(it.lastUpdate, targetDelay = 8000L, emitLoading = it.emitLoading) }
    private val originMatchListFlow = matchesRefreshFlow
        .transformLatest { matchesRefreshBundle ->
            delay(matchesRefreshBundle.delay)
            if (matchesRefreshBundle.emitLoading) {
                emit(Resource.loading())
            }
            firstCall.tryDelay()

            try {
                val matches = apiScope
                    .apiCall()
                    .provide()
                    .liveApi()
                    .getLiveMatchesBySport(sportId)
                emit(Resource.success(matches))
            } catch (exception: Throwable) {
                // Cancellation is rethrown so transformLatest can drop this cycle, and any other
                // failure becomes an error Resource while polling continues.
                if (exception.isCancellation()) {
                    throw exception
                }
                emit(Resource.error(exception))
            }

            // Writing a new timestamp feeds back into matchesRefreshFlow and schedules the next
            // poll, with emitLoading false so background polls emit no loading state.
            lastUpdateFlow.value = LastUpdateWrapper(LastUpdate.createNow(), false)
        }
    private val originMatchListState = originMatchListFlow
        .stateIn(this, SharingStarted.Eagerly, Resource.loading())
    val liveMatchesFlow = combine(userRepository.errors, originMatchListState) { matchesByUserErrors, matchesResource ->
        when (matchesResource.status) {
            // Error and loading pass through unchanged, and only success data is trimmed.
            Status.ERROR, Status.LOADING -> matchesResource
            Status.SUCCESS -> {
                val data = matchesResource.requireData()
                Resource.success(data.applyTrimmingInfo(matchesByUserErrors))
            }
        }
    }.stateIn(this, SharingStarted.Eagerly, Resource.loading())

    override fun getBalanceFlow(): StateFlow<Resource<LiveMatches>> {
        return liveMatchesFlow
    }

    override fun reload() {
        // When touch gives lastUpdateFlow a new value, transformLatest cancels any wait in
        // progress and restarts the cycle.
        lastUpdateFlow.touch()
    }
}
