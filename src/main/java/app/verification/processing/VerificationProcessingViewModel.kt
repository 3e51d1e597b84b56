/*
 * Polls verification status on a 15-second countdown and on manual requests, and publishes one
 * shared RefreshState through LiveData. Each load stops the timer, marks the state as loading and
 * then reloads the order. On success the countdown restarts, and a non-processing status navigates
 * away. Failures reset the countdown and show an error; a status-fetch failure also clears the
 * stored process and returns to the first verification step.
 */
package app.verification.processing

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.Timer
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.VerificationStep1NavCmd
import com.work.verificationapi.exception.GetVerificationStatusException
import app.livechat2.VerificationStorage
import app.repository.VerificationOrderService
import app.uicore.BaseViewModel
import verification3.VerificationStatus
import app.ui.dialogs.ErrorMessageHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerificationProcessingViewModel(
    application: Application,
    private val errorMessageHandler: ErrorMessageHandler,
    private val verificationStorage: VerificationStorage,
    private val repository: VerificationOrderService,
) : BaseViewModel() {

    private val countDownTimer = Timer(coroutineScope = this)
    /**
     * The same instance is posted every time, so observers see its fields changed in place.
     */
    val processingState = RefreshState(application)
    private val mutableState = MutableLiveData<ProcessingState>()
    val state: LiveData<ProcessingState> = mutableState

    fun publishState() {
        mutableState.postValue(processingState)
    }

    private fun startCountDown() {
        // When the countdown ends, an automatic refresh starts unless one is already loading; each
        // tick copies diffSec into secondsLeft and republishes.
        countDownTimer.startCountDown(
            onFinal = {
                if (!processingState.canRefresh) {
                    launch { wannaRefreshStatus() }
                }
            },
            milliseconds = 15000L,
            onNewTimerDiff = {
                processingState.secondsLeft = it.diffSec.toInt()
                publishState()
            }
        )
    }

    suspend fun wannaRefreshStatus(isManualRefresh: Boolean = false) {
        // Read before loading so that a manual refresh can tell whether the status changed.
        val oldStatus = verificationStorage.getVerificationProcess()?.status

        runCatching {
            countDownTimer.stopCountDown()

            processingState.apply {
                secondsLeft = 0
                canRefresh = true
            }
            publishState()

            delay(300)
            repository.loadOrder()

        }.onSuccess { process ->
            processingState.apply {
                secondsLeft = 15
                canRefresh = false
            }
            startCountDown()
            publishState()

            val newStatus = process.status
            if (isManualRefresh && newStatus == oldStatus) {
                showErrorDialog(R.string.identification_pro_processing_status_has_not_changed)
            }
            // Any status other than PROCESSING stops polling and navigates with the process's own
            // command, or with AuthFinishNavCmd when it has none.
            if (newStatus != VerificationStatus.PROCESSING) {
                countDownTimer.stopCountDown()
                process.createNavCmd()
                    ?.let { postNavCommand(it) }
                    ?: postNavCommand(AuthFinishNavCmd)
            }
        }.onFailure { ex ->
            if (ex is CancellationException) {
                // A cancellation reports an error only when it has a cause; a plain cancel leaves
                // the state untouched.
                ex.cause?.let { handleRefreshError(it) }
            } else {
                handleRefreshError(ex)
            }
        }
    }

    /**
     * Called for failed loads; it ends the loading state before showing the handled error message.
     */
    private fun handleRefreshError(error: Throwable) {
        processingState.apply {
            secondsLeft = 15
            canRefresh = false
        }
        showError(errorMessageHandler.handle(error))
        publishState()

        if (error !is GetVerificationStatusException) {
            startCountDown()
        } else {
            verificationStorage.clearProcess()
            postNavCommand(VerificationStep1NavCmd())
        }
    }

    init {
        startCountDown()
        publishState()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer.stopCountDown()
    }
}
