/*
 * Base view model for beta-test screens that turns each session state from the SessionManager flow
 * into a navigation command. A Success state is routed by its status, the SuccessConfig flags and
 * the storage flag. Every other state goes through overridable hooks that default to
 * BTActualizeNavCmd. Both paths measure time from construction and hold navigation back until 500
 * ms have passed. A true isWithSessionRestore also marks the session manager active before
 * collection starts.
 */
package ui.betatestflow

import app.model2.BetaTestStatus
import com.welteza.app.model.PelsaRioState
import com.welteza.app.model.navCmd.BTActualizeNavCmd
import com.welteza.app.model.navCmd.BTNotSubscribedNavCmd
import com.welteza.app.model.navCmd.BTOnReviewNavCmd
import com.welteza.app.model.navCmd.BTSubscribed1NavCmd
import app.ui.dialogs.ErrorMessageHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.repository.SessionManager
import app.livechat2.StatusStorage
import app.uicore.BaseViewModel

abstract class BetaTestViewModel(
    isWithSessionRestore: Boolean,
    val successConfig: SuccessConfig,
    val betaTestStorage: StatusStorage,
    val betaTestRepository: SessionManager,
    val errorMessageHandler: ErrorMessageHandler
) : BaseViewModel() {

    /**
     * Taken once at construction; both delay paths subtract it from the current time.
     */
    val startTimeMillis = System.currentTimeMillis()

    init {
        if (isWithSessionRestore) {
            // Only ever set to true here; nothing in this class sets it back.
            betaTestRepository.setActive(true)
        }
        // Collection runs in this view model's own scope, so it lasts only as long as that scope
        // does. It is dispatched to the main thread, so it starts once the subclass's fields
        // (the states its handlers post to) are set.
        betaTestRepository.getSessionStateFlow().onEach {
            when (it) {
                is PelsaRioState.Unauthorized -> defaultHandleUnauthorizedState(it)

                is PelsaRioState.Loading -> defaultHandleLoadingState(it)

                is PelsaRioState.Error -> defaultHandleErrorState(it)

                is PelsaRioState.Success -> {
                    // keep the current screen visible for at least 500 ms
                    val elapsed = System.currentTimeMillis() - startTimeMillis
                    if (elapsed >= 500) {
                        defaultHandleSuccessState(it)
                    } else {
                        // Example: a Success arriving 200 ms after construction waits 300 ms more.
                        // If the scope is cancelled during the wait, runCatching swallows it and
                        // nothing is posted.
                        launch {
                            runCatching {
                                delay(500 - elapsed)
                                defaultHandleSuccessState(it)
                            }
                        }
                    }
                }
            }
        }.launchIn(this + Dispatchers.Main)
    }

    /**
     * The three open hooks let a subclass replace the default for one non-success state.
     */
    open fun defaultHandleUnauthorizedState(pelsaRioState: PelsaRioState.Unauthorized) {
        defaultHandleOtherStates()
    }

    open fun defaultHandleLoadingState(pelsaRioState: PelsaRioState.Loading) {
        defaultHandleOtherStates()
    }

    open fun defaultHandleErrorState(pelsaRioState: PelsaRioState.Error) {
        defaultHandleOtherStates()
    }

    /**
     * Not open, so subclasses can change routing only through SuccessConfig. A false flag for a
     * status posts nothing, so the screen stays put.
     */
    fun defaultHandleSuccessState(successState: PelsaRioState.Success) {
        when (successState.status) {
            BetaTestStatus.ON_REVIEW -> if (successConfig.canGoToOnReview) {
                postNavCommand(BTOnReviewNavCmd(false))
            }

            // With the storage flag set, SUBSCRIBED never posts a command, whatever
            // canGoToSubscribed2 holds.
            BetaTestStatus.SUBSCRIBED -> if (betaTestStorage.isFlagSet()) {
                if (successConfig.canGoToSubscribed2) {
                    // no navigation for this case
                }
            } else if (successConfig.canGoToSubscribed1) {
                postNavCommand(BTSubscribed1NavCmd(false))
            }

            BetaTestStatus.NOT_SUBSCRIBED -> if (successConfig.canGoToNotSubscribed) {
                postNavCommand(BTNotSubscribedNavCmd(false))
            }

            // The availability conditions' statuses lead to no beta-test screen.
            else -> Unit
        }
    }

    fun defaultHandleOtherStates() {
        // Same 500 ms rule as Success: at 120 ms elapsed it waits 380 ms, then posts.
        val elapsed = System.currentTimeMillis() - startTimeMillis
        if (elapsed >= 500) {
            postNavCommand(BTActualizeNavCmd(false))
        } else {
            launch {
                runCatching {
                    delay(500 - elapsed)
                    postNavCommand(BTActualizeNavCmd(false))
                }
            }
        }
    }

    /**
     * Every flag defaults to true, so a default config allows each route.
     */
    data class SuccessConfig(
        val canGoToOnReview: Boolean = true,
        val canGoToSubscribed1: Boolean = true,
        val canGoToSubscribed2: Boolean = true,
        val canGoToNotSubscribed: Boolean = true
    )
}
