/*
 * Resend click handler. In the view model's scope it marks resending, calls the repository with
 * the phone, then restarts the 30-second countdown and refocuses the code field. It writes the
 * view model's shared inputs directly and posts state after each change so both buttons reflect
 * it.
 */
package app.melveBex.vm

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.ui.melveBex.RecoveryStep3Fragment
import app.form.validation.FocusAction
import app.util.stripLeadingPlus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class RepeatClickLambda(private val fragment: RecoveryStep3Fragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val viewModel = fragment.viewModel

        viewModel.launch {
            runCatching {
                viewModel.inputs.isResending = true
                viewModel.postState()

                delay(300L)

                viewModel.recoveryRepository.updateName(name = viewModel.inputs.phone.stripLeadingPlus())
            }.onSuccess {
                viewModel.inputs.isResending = false
                // Reset to 30 before posting so the resend button is disabled and labelled with a
                // countdown at once, without waiting for the first tick.
                viewModel.inputs.secondsLeft = 30L

                viewModel.inputs.isValidById(R.id.sms_code_edit_text, "")

                viewModel.postState()

                // Uses fresh callbacks bound to the same view model, as in the initial countdown.
                viewModel.timer.startCountDown(
                    onFinal = TimerFinishLambda(viewModel),
                    milliseconds = 30000L,
                    onNewTimerDiff = TimerTickLambda(viewModel)
                )

                delay(200L)

                viewModel.postFocus(R.id.sms_code_edit_text, FocusAction.FOCUS)
            }.onFailure {
                // A cancellation is only reported when it carries a cause
                val error = if (it is CancellationException) it.cause else it
                if (error != null) {
                    viewModel.inputs.isResending = false
                    viewModel.postState()

                    viewModel.showError(viewModel.errorMessageHandler.getErrorMessage(error))
                }
            }
        }
    }
}
