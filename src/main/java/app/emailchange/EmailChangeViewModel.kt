/*
 * Runs the two-step email change on the next click. Step 1 checks the entered email with
 * loadUserInfo and then calls registerDevice. Step 2 sends the old and new codes to updateDevice.
 * Each step sets the form's inProgress flag and posts the form before its request, then clears the
 * flag and posts again afterwards. Only a step 1 that completes without throwing moves the form to
 * step 2. Failures are unwrapped from cancellation and shown as errors, and step 1 also handles
 * the 400 and 208 codes.
 */
package app.emailchange

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.ChangeEmailAttemptEvent
import app.analytics2.ChangeEmailSuccessEvent
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.DeviceRepository
import app.repository.UserInfoLoader
import app.repository.UserRepository2
import app.ui.base.BaseScreenViewModel
import app.ui.base.Step
import app.uicore.focusAndScroll
import app.util.getStringOrEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import validation.ValidationResult

class EmailChangeViewModel(
    val application: Application,
    inputModels: List<ValidatedInput2>,
    userRepository: UserRepository2,
    private val appReport: AnalyticsListener,
    private val errorMessageHandler: ErrorMessageHandler,
    private val checkEmailRepository: UserInfoLoader,
    private val changeEmailRepository: DeviceRepository
) : BaseScreenViewModel<EmailChangeForm>(application) {

     /**
      * A single form instance is returned by getState and changed in place on every step, so
      * posting the state always sends this same object.
      */
     val form = EmailChangeForm(
        application = application,
        userRepository = userRepository,
        inputModels = inputModels
    )
    override fun getState(): EmailChangeForm = form

    /**
     * The attempt event is reported once per view model. The first state is then posted and the
     * email field is focused.
     */
    init {
        appReport.onReportReady(ChangeEmailAttemptEvent())

        this.postState()
        this.postFocus(R.id.email_edit_text, FocusAction.FOCUS)
    }

    fun onNextClick() {
        // When focusAndScroll returns false, no request starts and the step stays as it is.
        if (!focusAndScroll(view = this)) {
            return
        }

        when (form.step) {
            Step.STEP_1 -> launch {
                // runCatching also catches cancellation, which is why the exception is unwrapped
                // after the block.
                val result = kotlin.runCatching {
                    val email = form.getTextById(R.id.email_edit_text)

                    form.inProgress = true
                    postState()

                    // The loading state is posted before this 300 ms pause, so the button shows
                    // loading for at least that long.
                    delay(300L)
                    val result = checkEmailRepository.loadUserInfo(login = email)
                    // return@launch leaves the whole coroutine, so registerDevice is skipped and
                    // neither branch below runs. That is why the flag is cleared and the error is
                    // shown right here.
                    if (result !is ValidationResult.Valid && result is ValidationResult.InvalidByDebounce) {
                        form.inProgress = false

                        postState()
                        showErrorAsync(R.string.validation_email_is_invalid, R.id.email_edit_text)
                        return@launch
                    }

                    changeEmailRepository.registerDevice(email)
                }

                // Only now does the step change. inProgress is cleared in the same post, and focus
                // then moves to the old code field.
                if (result.isSuccess) {
                    form.inProgress = false
                    form.step = Step.STEP_2
                    postState()

                    focusAfterDelay(id = R.id.old_code_edit_text)
                }
                // On success, exceptionOrNull is null and this block ends at the null check. A
                // CancellationException without a cause ends the coroutine here, while one with a
                // cause has that cause reported.
                result.exceptionOrNull().let {
                    val actualE: Throwable?
                    if (it is CancellationException) {
                        actualE = it.cause
                        if (actualE == null) {
                            return@launch
                        }
                    } else {
                        actualE = it
                    }
                    if (actualE == null) {
                        return@launch
                    }

                    form.inProgress = false
                    postState()

                    // For code 400, the server message is shown for the email field. For code 208,
                    // a Yes/No dialog joins the server message with a local text. Every other
                    // failure goes through errorMessageHandler.
                    if (actualE is BaseNetworkException && actualE.code == 400) {
                        showErrorThenFocusAsync(actualE.msg, R.id.email_edit_text)
                    } else if (actualE is BaseNetworkException && actualE.code == 208) {
                        val msg = actualE.msg +
                                "\n" +
                                application.getStringOrEmpty(R.string.settings_email_action_change_208_error)
                        postMessage(
                            DialogUIMessage.Builder()
                                .withMessage(msg)
                                .withPositiveActionText(R.string.yes)
                                .withNegativeActionText(R.string.no)
                                .withId(349)
                                .create()
                        )
                    } else {
                        showError(errorMessageHandler.toErrorMessage(actualE))
                    }
                }
            }
            Step.STEP_2 -> launch {
                val result = kotlin.runCatching {
                    // The flag is posted before the codes are read and updateDevice is called, so
                    // the button is locked for the whole request.
                    form.inProgress = true
                    postState()

                    val oldApiCode = form.getTextById(R.id.old_code_edit_text)
                    val newApiCode = form.getTextById(R.id.new_code_edit_text)
                    changeEmailRepository.updateDevice(
                        oldCode = oldApiCode,
                        newCode = newApiCode
                    )
                }

                // The success event is reported only after updateDevice returns without throwing,
                // and then the success dialog is shown.
                if (result.isSuccess) {
                    appReport.onReportReady(ChangeEmailSuccessEvent())

                    form.inProgress = false
                    postState()

                    showSuccessDialog()
                }
                // This uses the same cancellation unwrapping as step 1, but every step 2 failure
                // is shown through errorMessageHandler with no code-specific handling.
                result.exceptionOrNull().let {
                    val actualE: Throwable?
                    if (it is CancellationException) {
                        actualE = it.cause
                        if (actualE == null) {
                            return@launch
                        }
                    } else {
                        actualE = it
                    }
                    if (actualE == null) {
                        return@launch
                    }

                    form.inProgress = false
                    postState()

                    showError(errorMessageHandler.toErrorMessage(actualE))
                }
            }
        }
    }

}
