/*
 * Keeps a per-user beta-test status in a state flow, fetching it from the API feature flags and
 * saving each successful status to storage. Every entry point first calls getUserToken, which
 * cancels any running refresh and emits Unauthorized when there is no login. setActive starts the
 * refresh job, and each emission of the user repository's isRefreshing flow restarts it. Subscribe
 * and unsubscribe calls also reset the storage flag.
 */
package app.repository.impl

import app.api.ApiScope
import app.model2.BetaTestStatus
import app.repository.SessionManager
import app.repository.UserRepository2
import app.storage.BetaTestStorage
import com.welteza.app.model.PelsaRioState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class BetaTestRepositoryImpl(private val apiScope: ApiScope, private val userRepository: UserRepository2, private val betaTestStorage: BetaTestStorage): SessionManager, CoroutineScope {

    /**
     * SupervisorJob lets one failed child coroutine end without cancelling the scope or the
     * isRefreshing collector.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private var refreshJob: Job? = null

    /**
     * With a login, the flow starts as Loading carrying the cached status; otherwise it starts as
     * Unauthorized.
     */
    private val mutableState = MutableStateFlow(userRepository.user?.info?.login?.let { userToken -> PelsaRioState.Loading(userToken, betaTestStorage.getStatus()) } ?: PelsaRioState.Unauthorized)
    override fun getSessionStateFlow(): MutableStateFlow<PelsaRioState> = mutableState

    init {
        userRepository
            .isRefreshing
            .onEach { setActive(false) }
            .launchIn(scope = this)
    }

    override fun onSessionEvent(delayMillis: Long, status: BetaTestStatus) {
        launch {
            runCatching {
                delay(delayMillis)
                // The status arrives after the delay, and any refresh still running is cancelled
                // first so it cannot overwrite this status.
                val userToken = getUserToken() ?: return@launch
                emitState(PelsaRioState.Success(userToken, status))
            }
        }
    }

    override fun logout() {
    }

    @Synchronized
    override fun setActive(canBackoff: Boolean) {
        val userToken = getUserToken() ?: return

        refreshJob = launch {
            runCatching {
                if (!canBackoff) emitState(PelsaRioState.Loading(userToken, betaTestStorage.getStatus()))

                apiScope.getApiProvider().provide().getFeatureFlags().getPelsaRioStatus(userToken)
            }.onSuccess { status ->
                emitState(PelsaRioState.Success(userToken, status))
            }.onFailure { throwable ->
                when (throwable) {
                    is CancellationException -> {
                        // A bare cancellation, such as the cancel() in getUserToken, is ignored;
                        // one that carries a cause is reported as an Error with that cause.
                        val cause = throwable.cause ?: return@onFailure
                        if (!canBackoff) emitState(
                            PelsaRioState.Error(
                                login = userToken,
                                throwable = cause,
                                lastStatus = betaTestStorage.getStatus()
                            )
                        )
                    }

                    else -> {
                        if (!canBackoff) emitState(
                            PelsaRioState.Error(
                                login = userToken,
                                throwable = throwable,
                                lastStatus = betaTestStorage.getStatus()
                            )
                        )
                    }
                }
            }
        }
    }

    override suspend fun restoreSession() {
        val userToken = getUserToken() ?: return

        apiScope.getApiProvider().provide().getFeatureFlags().unsubscribeFromBetaTest(userToken)
        betaTestStorage.setFlag(false)
    }

    override suspend fun clearSession() {
        val userToken = getUserToken() ?: return

        apiScope.getApiProvider().provide().getFeatureFlags().subscribeToBetaTest(userToken)
        betaTestStorage.setFlag(false)
    }

    /**
     * This method shares the instance lock with setActive, so cancelling and replacing refreshJob
     * cannot interleave. The reentrant lock allows setActive to call it.
     */
    @Synchronized
    private fun getUserToken(): String? {
        refreshJob?.cancel()
        refreshJob = null

        return userRepository.user?.info?.login.also { userToken ->
            if (userToken == null) {
                emitState(PelsaRioState.Unauthorized)
            }
        }
    }

    private fun emitState(state: PelsaRioState) {
        when (state) {
            is PelsaRioState.Error -> Unit
            is PelsaRioState.Loading -> Unit
            is PelsaRioState.Success -> state.status.let(betaTestStorage::setStatus)
            PelsaRioState.Unauthorized -> Unit
        }

        mutableState.value = state
    }
}
