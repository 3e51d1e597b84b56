/*
 * Beta-test view model that sets a stored flag when the session state reports a matching status.
 * It passes canGoToSubscribed1 = false to the base class. The check runs at creation and again
 * when the view model is cleared.
 */
package app.pelsario.flow

import app.livechat2.StatusStorage
import app.repository.SessionManager
import com.welteza.app.model.PelsaRioState
import app.ui.dialogs.ErrorMessageHandler
import ui.betatestflow.BetaTestViewModel

class PelsaRioViewModel(
    isActive: Boolean,
    betaTestStorage: StatusStorage,
    betaTestRepository: SessionManager,
    errorMessageHandler: ErrorMessageHandler
) : BetaTestViewModel(
    isActive,
    BetaTestViewModel.SuccessConfig(canGoToSubscribed1 = false),
    betaTestStorage,
    betaTestRepository,
    errorMessageHandler
) {

    init {
        applyPelsaRioStatus()
    }

    override fun onCleared() {
        super.onCleared()

        applyPelsaRioStatus()
    }

    /**
     * Reads the session state flow's current value once without collecting it. Only Success with
     * status ordinal 1 sets the flag, and this method never sets it to false.
     */
    fun applyPelsaRioStatus() {
        val pelsaRioState = betaTestRepository.getSessionStateFlow().value
        val isPelsaRio = when (val sessionState = pelsaRioState) {
            is PelsaRioState.Error -> false
            is PelsaRioState.Loading -> false
            is PelsaRioState.Unauthorized -> false
            is PelsaRioState.Success -> sessionState.status.ordinal == 1
        }
        if (isPelsaRio) {
            betaTestStorage.setFlag(true)
        }
    }
}
