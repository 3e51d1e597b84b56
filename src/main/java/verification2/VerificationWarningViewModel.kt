/*
 * Runs the warning button's action: wannaAction shows loading and loads the verification order,
 * then posts a navigation command or shows an error. The same VerificationWarningStateImpl is
 * posted at each change, and observers read isLoading through getState. A status-lookup failure
 * and an order without its own command both fall back to nextStepNavCmd.
 */
package verification2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.dialogs.ErrorMessageHandler
import app.repository.VerificationOrderService
import app.livechat2.VerificationStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.navCmd.CalraLinNavCmd
import com.welteza.app.model.navCmd.VerificationStep1NavCmd
import com.welteza.app.model.navCmd.VerificationStep2NavCmd
import com.work.verificationapi.exception.GetVerificationStatusException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerificationWarningViewModel(
    private val errorMessageHandler: ErrorMessageHandler,
    private val verificationRepository: VerificationOrderService,
    private val verificationStorage: VerificationStorage,
) : BaseViewModel() {

    /**
     * Shared mutable state; the success and failure paths both set isLoading back to false before
     * they navigate or show an error.
     */
    val loadingState = VerificationWarningStateImpl()
    private val stateLiveData = MutableLiveData<VerificationWarningStateProvider>()
    val state: LiveData<VerificationWarningStateProvider> = stateLiveData

    fun wannaAction() {
        launch {

            suspend fun handleThrowable(throwable: Throwable) {
                loadingState.isLoading = false
                stateLiveData.postValue(loadingState)

                // A GetVerificationStatusException is not shown to the user; instead it leads to
                // the next verification step.
                if (throwable !is GetVerificationStatusException) {
                    val errorMessage = errorMessageHandler.toErrorMessage(throwable)
                    showError(errorMessage)
                } else {
                    postNavCommand(nextStepNavCmd())
                }
            }

            val result = runCatching {
                loadingState.isLoading = true
                stateLiveData.postValue(loadingState)

                // Keeps the loading state up for 300 ms before the order request starts.
                delay(300)

                verificationRepository.loadOrder()
            }

            result.getOrNull()?.let {
                loadingState.isLoading = false
                stateLiveData.postValue(loadingState)

                // When the loaded order gives a null command, the step chosen by nextStepNavCmd is
                // used.
                val navCommand = it.createNavCmd()
                postNavCommand(navCommand ?: nextStepNavCmd())
            }

            result.exceptionOrNull()?.let { throwable ->
                // a cancellation is handled only through its cause
                if (throwable is CancellationException) {
                    throwable.cause?.let { handleThrowable(it) }
                } else {
                    handleThrowable(throwable)
                }

            }

        }
    }

    /**
     * Chooses from the order held in verificationStorage: step 2 when canSkipStep1 is true,
     * otherwise step 1.
     */
    private fun nextStepNavCmd(): CalraLinNavCmd {
        return if (verificationStorage.getVerificationOrder().canSkipStep1()) {
            VerificationStep2NavCmd()
        } else {
            VerificationStep1NavCmd()
        }
    }
}
