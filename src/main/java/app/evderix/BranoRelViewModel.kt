/*
 * Seeds a state flow with the provider's first snapshot and exposes it as LiveData. Code that
 * changes provider fields must then call publishState, because the flow only holds the last
 * snapshot built.
 */
package app.evderix

import android.app.Application
import androidx.lifecycle.asLiveData
import app.ui.dialogs.ErrorMessageHandler
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class BranoRelViewModel(
    application: Application,
    errorMessageHandler: ErrorMessageHandler,
) : BaseViewModel() {

    val stateProvider = BranoRelStateProvider(application, errorMessageHandler)
    val stateFlow = MutableStateFlow(stateProvider.createViewState())
    /**
     * A zero timeout stops collecting as soon as no observer is active. The StateFlow still gives
     * the latest snapshot when collecting starts again.
     */
    val stateLiveData = stateFlow.asLiveData(coroutineContext, 0L)

    fun publishState() {
        val newState = stateProvider.createViewState()
        stateFlow.value = newState
    }

    // Moves to the next loading button style, wrapping around to the first one.
    fun cycleLoadingButton() {
        with(stateProvider.loadingButtons) {
            // A null index stays null. With three entries, index 2 becomes 3, which fails takeIf,
            // so the index wraps to 0.
            if (defaultIndex != null) {
                defaultIndex = defaultIndex!!.inc()
                    .takeIf { it < staticData.size }
                    ?: 0
            }
        }

        publishState()
    }
}
