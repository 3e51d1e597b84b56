/*
 * Turns the PelsaRioState callbacks of BetaTestViewModel into BTActualizeState values held in
 * LiveData for the fragment to observe. isActive becomes the base class's isWithSessionRestore
 * flag, and the other dependencies pass straight through with a default SuccessConfig.
 */
package com.welteza.app.ui.betaTestFlow.actualize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.betatestflow.BetaTestViewModel
import com.welteza.app.model.PelsaRioState
import app.ui.dialogs.ErrorMessageHandler
import app.repository.SessionManager
import app.livechat2.StatusStorage
import app.util.createErrorViewState as buildErrorState

class BTActualizeViewModel(
    isActive: Boolean,
    betaTestStorage: StatusStorage,
    betaTestRepository: SessionManager,
    errorMessageHandler: ErrorMessageHandler,
) : BetaTestViewModel(
    isWithSessionRestore = isActive,
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler,
    successConfig = BetaTestViewModel.SuccessConfig(),
) {

    /**
     * The state starts as Loading, so an observer sees the progress bar before any callback has
     * run.
     */
    private val mutableState = MutableLiveData<BTActualizeState>(BTActualizeState.Loading)
    /**
     * The state is exposed read-only, so only the handlers below can change it.
     */
    val state: LiveData<BTActualizeState> = mutableState

    override fun defaultHandleErrorState(pelsaRioState: PelsaRioState.Error) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, observers get only the last one.
        mutableState.postValue(
            BTActualizeState.Error(
                viewState = buildErrorState(
                    titleTextRes = DEFAULT_ARG,
                    throwable = pelsaRioState.throwable,
                    errorMessageHandler = errorMessageHandler
                )
            )
        )
    }

    override fun defaultHandleLoadingState(pelsaRioState: PelsaRioState.Loading) {
        mutableState.postValue(BTActualizeState.Loading)
    }

    override fun defaultHandleUnauthorizedState(pelsaRioState: PelsaRioState.Unauthorized) {
        mutableState.postValue(BTActualizeState.Unauthorized)
    }

    private companion object {
        const val DEFAULT_ARG = 4100
    }

}
