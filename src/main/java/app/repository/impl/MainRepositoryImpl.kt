/*
 * Keeps the home screen state current by polling once a second: a loop that restarts whenever
 * lastRequestTime changes calls updateState on each tick. updateState uses the remote feature
 * settings to pick the admin or live source, then loads or resolves data through the matching
 * MainSourceResolver. It writes the outcome to mainState and externalSectionState. A combine
 * started in init maps those two flows, plus the user repository's errors, into the Main UI state
 * and the set of match ids. reload and hasMore reset state or force a load by writing the current
 * time, which restarts the loop.
 */
package app.repository.impl

import app.config.ApiSettings
import app.contract.MainSourceResolver
import app.mapper.MainMapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.Main
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import app.repository.PagedCounter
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

class MainRepositoryImpl(
    userRepository: UserRepository2,
    private val mainMapper: MainMapper,
    private val remoteSettingsGetter: ApiSettings,
    private val mainResolverSourceLive: MainSourceResolver,
    private val mainResolverSourceAdmin: MainSourceResolver
) : CoroutineScope,
    PagedCounter {

    private companion object {
        val defaultSource = MainSource.ADMIN
    }

    /**
     * The SupervisorJob keeps a failing child from cancelling the polling loop or the combine
     * collector that share this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Holds both the load progress and the source that was last chosen, so the next tick can
     * compare against it.
     */
    private val mainState = MutableStateFlow<MainState>(MainState.Initial(defaultSource))
    private val externalSectionState =
        MutableStateFlow<ExternalSectionState>(ExternalSectionState.NotLoaded)

    /**
     * Only the combine in init fills this, and only for the admin source when the external section
     * has loaded.
     */
    private val matchIds = MutableStateFlow<Set<Long>>(emptySet())
    val lastMatchIds = matchIds

    /**
     * Writing the current time restarts updatingFlow through transformLatest. A StateFlow ignores
     * a write equal to its current value, so two writes in the same millisecond restart the loop
     * only once.
     */
    private val lastRequestTime = MutableStateFlow(Long.MIN_VALUE)

    /**
     * The current source is kept. The next tick then takes the Initial branch: it marks Loading
     * and loads after 250 ms.
     */
    override fun reload() {
        val currentSource = mainState.value.source
        mainState.value = MainState.Initial(currentSource)
        lastRequestTime.value = System.currentTimeMillis()
    }

    /**
     * Returns true only when the main state is Success and the section is Loaded; it then sets
     * forceRefresh so the restarted loop loads with no delay. From Error it resets to Initial and
     * returns false.
     */
    override fun hasMore(): Boolean =
        when (val localState = mainState.value) {
            is MainState.Error -> {
                mainState.value = MainState.Initial(localState.source)
                externalSectionState.value = ExternalSectionState.NotLoaded
                lastRequestTime.value = System.currentTimeMillis()
                false
            }
            is MainState.Initial, is MainState.Loading -> false
            is MainState.Success -> when (val externalSectionState = externalSectionState.value) {
                is ExternalSectionState.Loaded -> {
                    forceRefresh = true
                    lastRequestTime.value = System.currentTimeMillis()
                    true
                }
                ExternalSectionState.NotLoaded -> false
            }
        }

    // Restarted on every new request time; emits a tick and refreshes the state once a second.
    private val updatingFlow = lastRequestTime.transformLatest {
        // The counter starts again at 1 after each restart, because transformLatest cancels the
        // previous block.
        var counter = 0
        while (true) {
            counter += 1
            emit(counter)
            // updateState suspends while a load runs, so ticks are spaced by the load time plus
            // one second.
            updateState(mainState.value)
            delay(1000)
        }
    }.stateIn(this, SharingStarted.Eagerly, 0)

    override val count: Flow<Int> get() = updatingFlow

    /**
     * Consumed and cleared by the next updateState.
     */
    private var forceRefresh: Boolean = false

    /**
     * 0 means no live window is running; otherwise this holds the window's start time in
     * milliseconds.
     */
    private var liveStartedAt = 0L
    private var switchedToLive = false

    private val mainUiState = MutableStateFlow<Main>(Main.Loading(defaultSource))
    override val loadingState: StateFlow<Main> get() = mainUiState

    init {
        // Re-runs whenever any of the three flows emits, so a change in the user repository's
        // errors also rebuilds the UI state.
        combine(
            mainState,
            externalSectionState,
            userRepository.errors
        ) { state, externalSectionState, trimmingInfo ->
            val result = when (state) {
                is MainState.Error -> Main.Error(state.source, state.throwable)
                is MainState.Initial -> Main.Loading(state.source)
                is MainState.Loading -> Main.Loading(state.source)
                is MainState.Success -> when (externalSectionState) {
                    is ExternalSectionState.Loaded -> {
                        // Flattens every match id in the list into one set; a null list gives an
                        // empty set. For example, matches with ids {1,2} and {2,3} give {1,2,3}.
                        matchIds.value = when (state.source) {
                            MainSource.ADMIN -> externalSectionState.brireMex?.list?.flatMapTo(
                                hashSetOf()
                            ) { it.matches.map { it.match.id } }.orEmpty()
                            MainSource.LIVE -> emptySet()
                        }
                        mainMapper.mainSuccess(
                            state.source,
                            externalSectionState.brireMex,
                            trimmingInfo,
                            state.mainBannersList
                        )
                    }
                    is ExternalSectionState.NotLoaded -> Main.Loading(state.source)
                }
            }
            mainUiState.value = result
        }.launchIn(this)
    }

    private suspend fun updateState(localState: MainState) {
        // Enabled only when the config is on and its conditions pass; check() is not evaluated
        // when the config is off.
        val isHomeFeatureEnabled = with(remoteSettingsGetter.featureConfig) {
            if (!enabled) false
            else conditions.check()
        }
        val isLiveReplacing = remoteSettingsGetter.featureConfig.liveReplacing

        // With both switches off, fixed default states are shown and nothing is loaded.
        if (!isHomeFeatureEnabled && !isLiveReplacing) {
            val defaultState = Defaults.mainStateSuccess
            mainState.value = defaultState
            externalSectionState.value = Defaults.externalSectionStateLoaded
            return
        }

        // The live source is used for at most three minutes before going back to the admin source.
        val sourceToLoad = when {
            !isLiveReplacing -> {
                switchedToLive = false
                liveStartedAt = 0L
                MainSource.ADMIN
            }
            // Set after a failed admin load: this starts a three-minute live window from now.
            switchedToLive -> {
                switchedToLive = false
                liveStartedAt = System.currentTimeMillis()
                MainSource.LIVE
            }
            // With live replacing on and the home feature off, live is used with no window, so it
            // has no time limit.
            !isHomeFeatureEnabled -> {
                switchedToLive = false
                liveStartedAt = 0L
                MainSource.LIVE
            }
            else -> when (localState.source) {
                MainSource.ADMIN -> {
                    switchedToLive = false
                    liveStartedAt = 0L
                    MainSource.ADMIN
                }
                MainSource.LIVE -> {
                    // A live source with no window running, for example one chosen while the
                    // feature was off, goes back to admin.
                    if (liveStartedAt == 0L) {
                        switchedToLive = false
                        liveStartedAt = 0L
                        MainSource.ADMIN
                    } else if (System.currentTimeMillis() - liveStartedAt > 3 * 60 * 1000) {
                        switchedToLive = false
                        liveStartedAt = 0L
                        MainSource.ADMIN
                    } else {
                        MainSource.LIVE
                    }
                }
            }
        }

        try {
            val result = if (forceRefresh) {
                // The flag is cleared before the load, so a failing load is not forced again.
                forceRefresh = false
                loadAllData(delay = 0, sourceToLoad)
            } else when (localState) {
                is MainState.Error -> loadAllData(delay = 5000, sourceToLoad)
                is MainState.Initial -> {
                    mainState.value = MainState.Loading(sourceToLoad)
                    externalSectionState.value = ExternalSectionState.NotLoaded
                    loadAllData(delay = 250, sourceToLoad)
                }
                is MainState.Loading -> return
                is MainState.Success -> {
                    // When the chosen source differs from the one shown, a full load runs at once.
                    // Otherwise the resolver updates the existing success state.
                    if (sourceToLoad != localState.source) {
                        loadAllData(delay = 0, sourceToLoad)
                    } else {
                        resolveSource(sourceToLoad, localState)
                    }
                }
            }
            // SetVariant1 replaces only the section state; SetVariant2 replaces both states.
            when (result) {
                is MainActionResult.SetVariant1 -> {
                    externalSectionState.value = result.externalSectionState
                }
                is MainActionResult.SetVariant2 -> {
                    mainState.value = result.mainStateSuccess
                    externalSectionState.value = result.externalSectionState
                }
            }
        } catch (throwable: Throwable) {
            val mainStateNow = mainState.value
            // A cancelled load, for example one cut off by a restart, turns Loading back into
            // Initial, so the next loop loads again.
            if (throwable.isCancellation()) {
                if (mainStateNow is MainState.Loading) {
                    mainState.value = MainState.Initial(sourceToLoad)
                    externalSectionState.value = ExternalSectionState.NotLoaded
                }
                return
            }
            when (sourceToLoad) {
                MainSource.ADMIN -> {
                    // A failed admin load switches to the live source when live replacing is on.
                    if (isLiveReplacing) {
                        switchedToLive = true
                        if (mainStateNow is MainState.Loading) {
                            // Only a Loading state is reset; an existing Success stays on screen
                            // while the live load runs.
                            mainState.value = MainState.Initial(MainSource.LIVE)
                            externalSectionState.value = ExternalSectionState.NotLoaded
                        }
                    } else {
                        mainState.value = MainState.Error(throwable, sourceToLoad)
                        externalSectionState.value = ExternalSectionState.NotLoaded
                    }
                }
                MainSource.LIVE -> {
                    mainState.value = MainState.Error(throwable, sourceToLoad)
                    externalSectionState.value = ExternalSectionState.NotLoaded
                }
            }
        }
    }

    /**
     * Sends the current success and section state to the resolver for the given source.
     */
    private suspend fun resolveSource(
        source: MainSource,
        localState: MainState.Success
    ) : MainActionResult {
        val localExternalSectionState = externalSectionState.value

        val result = when (source) {
            MainSource.LIVE -> mainResolverSourceLive.resolve(localState, localExternalSectionState)
            MainSource.ADMIN -> mainResolverSourceAdmin.resolve(localState, localExternalSectionState)
        }

        return result
    }

    /**
     * The delay comes first, so cancelling during the wait skips the load entirely.
     */
    private suspend fun loadAllData(delay: Long, source: MainSource): MainActionResult {
        delay(delay)

        return when (source) {
            MainSource.LIVE -> mainResolverSourceLive.load()
            MainSource.ADMIN -> mainResolverSourceAdmin.load()
        }
    }
}
