/*
 * Drives recovery step three. On creation it posts the initial state, starts a 30-second resend
 * countdown and focuses the SMS code field. wannaNext sends the phone and code to the repository
 * and, on success, navigates to step four with the same values. Timer callbacks and the resend
 * handler share the inputs object and republish it through postState.
 */
package app.melveBex.vm

import android.app.Application
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2
import app.repository.ProfileUpdater
import app.uicore.BaseInputViewModel
import app.util.stripLeadingPlus
import com.welteza.app.bet.R
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.model.Timer
import com.welteza.app.model.navCmd.RecoveryStep4NavCmd
import com.work.networkext.exceptions.BaseNetworkException
import app.ui.dialogs.ErrorMessageHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.form.validation.FormState

class RecoveryStep3ViewModel(
    phone: String,
    application: Application,
    inputModels: List<ValidatedInput2>,
    val recoveryRepository: ProfileUpdater,
    val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModel<BaseRecoveryStep3ViewModel>(application) {

    val inputs = RecoveryStep3Inputs(
        phone = phone,
        application = application,
        inputModels = inputModels
    )

    /**
     * Runs in the view model's own coroutine scope, which the resend handler reuses when
     * restarting it.
     */
    val timer: Timer = Timer(coroutineScope = this)

    override fun getState(): BaseRecoveryStep3ViewModel = inputs

    init {
        postState()

        timer.startCountDown(
            onFinal = TimerFinishLambda(this),
            milliseconds = 30000L,
            onNewTimerDiff = TimerTickLambda(this)
        )

        postFocus(R.id.sms_code_edit_text, FocusAction.FOCUS)
    }

    fun wannaNext() {
        // Invalid input, or a submit or resend already running, stops the request here.
        if (!validateAndFocus(FocusAction.FOCUS)) return
        if (inputs.isBusy()) return

        launch {
            runCatching {
                // Set inside runCatching so the failure branch can reset the flag if posting, the
                // delay or the call throws.
                inputs.isSubmitting = true
                postState()

                delay(300L)
                // The leading plus is stripped only for the request; the navigation bundle keeps
                // the phone as given.
                recoveryRepository.updateContacts(
                    phone = inputs.phone.stripLeadingPlus(),
                    smsCode = inputs.getTextById(R.id.sms_code_edit_text)
                )
            }.onSuccess {
                inputs.isSubmitting = false
                postState()

                postNavCommand(
                    RecoveryStep4NavCmd(
                        RecoveryStep4Bundle(
                            phone = inputs.phone,
                            smsCode = inputs.getTextById(R.id.sms_code_edit_text),
                        )
                    )
                )
            }.onFailure {
                // A cancellation is only reported when it carries a cause
                val error = if (it is CancellationException) it.cause else it
                if (error != null) {
                    inputs.isSubmitting = false
                    postState()

                    // A 403 is shown as a wrong code on the code field; other errors go through
                    // the shared message handler.
                    if (error is BaseNetworkException && error.code == 403) {
                        showErrorAsync(R.string.validation_sms_code_not_correct, R.id.sms_code_edit_text)
                    } else {
                        showError(errorMessageHandler.getErrorMessage(error))
                    }
                }
            }
        }
    }
}
