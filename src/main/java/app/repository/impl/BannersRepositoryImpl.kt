/*
 * Loads banner lists from the wallet API and republishes them as shared state, repeating the load
 * on a fixed period. Writes to lastUpdateState drive the cycle: MatchesRefreshFlow turns each
 * value into a refresh bundle, and flatMapLatest starts a new bannersFlow for it while cancelling
 * any load still running. Each finished load writes a new value, which schedules the next load.
 * isLoaded and reload also write to that state to force an early load.
 */
package app.repository.impl

import app.repository.getUser
import com.welteza.app.model.Banner
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.touch
import app.livechat2.CounterStorage
import app.mapper.FileListMapper
import app.repository.FlagSource
import app.repository.LoadableRepository
import app.repository.UserRepository2
import app.util.isCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext
import app.api.ApiScope

class BannersRepositoryImpl(
    private val apiScope: ApiScope,
    private val abTestStorage: CounterStorage,
    private val bannersMapper: FileListMapper,
    private val userRepository: UserRepository2,
    private val optionalSource: FlagSource?
) : LoadableRepository, CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private val lastUpdateState = MutableStateFlow(LastUpdateWrapper.default)
    private val matchesRefreshFlow = MatchesRefreshFlow(lastUpdateState)

    /**
     * With Lazily, collection starts only when the first subscriber appears and never stops after
     * that; until the first emission, readers see Resource.loading().
     */
    private val bannersState = matchesRefreshFlow
        .flatMapLatest { refreshBundle ->
            bannersFlow(refreshBundle)
        }.stateIn(this, SharingStarted.Lazily, Resource.loading())

    // An error triggers a reload with loading state, a success a silent refresh.
    override fun isLoaded(): Boolean {
        return when (bannersState.value.status) {
            Status.LOADING -> false

            Status.SUCCESS -> {
                lastUpdateState.touch(false)
                true
            }

            Status.ERROR -> {
                lastUpdateState.touch()
                false
            }
        }
    }

    override fun getLoadingFlow(): StateFlow<Resource<List<Banner>>> {
        return bannersState
    }

    override fun reload() {
        lastUpdateState.touch()
    }

    private fun bannersFlow(refreshBundle: MatchesRefreshBundle): Flow<Resource<List<Banner>>> = flow {
        // The first load starts at once (no last update); each later one waits out the rest of
        // the fixed 180000 ms period, and the previous state stays visible during the wait.
        delay(refreshBundle.delay)

        if (refreshBundle.emitLoading) {
            emit(Resource.loading())
        }

        // Uses loadEnabled() only when isEnabled() returns null, and false when both are null or
        // there is no source; for example, null and then true gives showAll = true.
        var showAll: Boolean = optionalSource?.isEnabled() ?: optionalSource?.loadEnabled() ?: false

        try {
            val response = apiScope.getApiProvider().provide().getWallet().getBanners(
                abTestStorage.getCount(),
                showAll,
                userRepository.getUser() != null
            )
            val mappedBanners = bannersMapper.map(response)
            emit(Resource.success(mappedBanners))
        } catch (t: Throwable) {
            // Cancellation must propagate, because flatMapLatest cancels this flow when a newer
            // bundle arrives; catching it would emit a stale error.
            if (!t.isCancellation()) {
                emit(Resource.error(t))
            } else {
                throw t
            }
        }

        // This runs after both success and error, so the periodic loop continues either way, and
        // the new value restarts the pipeline as a silent refresh.
        lastUpdateState.value = LastUpdateWrapper(
            lastUpdate = LastUpdate.createNow(),
            emitLoading = false
        )
    }
}
