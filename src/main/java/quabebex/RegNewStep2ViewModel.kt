/*
 * Handles the outcome of the SMS code check in the second registration step. When the check finds
 * no user, onUserNotFound registers the step-one order with the code and message id, then moves on
 * to step three. An accepted code ends the auth flow at once. On failure, the retry policy decides
 * between retrying and closing with an error dialog.
 */
package quabebex

import android.app.Application
import app.checkcode.CheckCodeViewModel
import app.contract.AuthRetryPolicy
import app.contract.NavCmdSink
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.form.validation.ValidatedInput2
import app.impl.EventsImpl
import app.impl.NavCmdPipeline
import app.repository.AuthRepository
import app.repository.impl.AuthNewFlowRepositoryImpl
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.LoginBy
import com.welteza.app.model.RegNewStep2Bundle
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.RegNewStep3NavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class RegNewStep2ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    eventsHolder: EventsImpl,
    authErrorHandler: AuthRetryPolicy?,
    private val bundle: RegNewStep2Bundle,
    repository: AuthNewFlowRepositoryImpl,
    navCmdPipeline: NavCmdPipeline,
    errorMessageHandler: ErrorMessageHandler
) : CheckCodeViewModel(
    application,
    inputModels,
    authErrorHandler,
    repository,
    eventsHolder,
    bundle,
    errorMessageHandler
) {

    /**
     * Narrowed to NavCmdSink and used only for the delayed error dialog.
     */
    private val navCmdPipeline: NavCmdSink = navCmdPipeline

    override fun onUserNotFound(checkCodeResult: CheckCodeResult) {
        val regNewOrder = bundle.regNewStep1Result.regOrder
        launch {
            runCatching {
                // The flag is set and posted before the request, so the checking state is visible
                // while registerOrder runs.
                inputState.isCheckingCode = true
                postState()
                repository.registerOrder(
                    checkCodeResult.code,
                    regNewOrder,
                    checkCodeResult.messageId
                )
            }.onSuccess {
                inputState.isCheckingCode = false
                postState()
                postNavCommand(RegNewStep3NavCmd(checkCodeResult))
            }.onFailure {
                // A CancellationException is unwrapped to its cause; a cancellation with no cause
                // skips all the handling below.
                val networkError = if (it is CancellationException) it.cause else it
                if (networkError != null) {
                    inputState.isCheckingCode = false
                    postState()
                    val actionOnRetry = AuthAttempt.Sms(
                        LoginBy.PHONE_AND_SMS,
                        checkCodeResult.phoneModel.uiPhone
                    )
                    // The screen closes when there is no retry policy or when the policy declines
                    // to retry with an SMS attempt for the same phone.
                    val shouldCloseScreen = !(authErrorHandler?.shouldRetry(
                        networkError,
                        actionOnRetry
                    )
                        ?: false)
                    if (shouldCloseScreen) {
                        val errorText = errorMessageHandler.toErrorMessage(networkError)
                        // The error dialog is queued 300 ms later through the pipeline, while
                        // AuthFinishNavCmd is posted at once.
                        navCmdPipeline.navigateDelayed(ErrorDialogNavCmd(errorText), 300L, null)
                        postNavCommand(AuthFinishNavCmd)
                    }
                }
            }
        }
    }

    override fun onCodeAccepted(checkCodeResult: CheckCodeResult) {
        postNavCommand(AuthFinishNavCmd)
    }
}
