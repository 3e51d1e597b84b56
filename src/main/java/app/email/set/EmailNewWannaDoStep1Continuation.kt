/*
 * Runs the first step of setting an email: validate the entered address, claim a bonus for it,
 * then move the form to step 2 and focus the code field. Loading is posted before the 300 ms delay
 * and cleared on every exit except a cancellation without a cause. Errors are caught as a value,
 * so success and failure are handled after the try.
 */
package app.email.set

import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.ui.base.Step as Steps
import app.util.getStringOrEmpty
import validation.ValidationResult
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun SetEmailViewModel.wannaDoStep1() {
    val throwable = try {
        val email = inputModel.getText(R.id.email_edit_text)
        inputModel.updateLoading(true)
        postState()
        delay(300)
        val validationResult = checkEmailRepository.loadUserInfo(email)
        if (validationResult is ValidationResult.InvalidByDebounce) {
            inputModel.updateLoading(false)
            postState()

            showErrorAsync(R.string.validation_email_is_invalid, R.id.email_edit_text)
            // An invalid email ends here without moving to the next step
            return
        }
        setEmailRepository.claimBonus(email)
        null
    } catch (e: Throwable) {
        e
    }

    if (throwable == null) {
        inputModel.updateLoading(false)
        inputModel.updateStep(Steps.STEP_2)
        postState()
        focusAfterDelay(R.id.code_edit_text)
    }

    // A cancellation is unwrapped to its cause; with no cause the result is null and no error is
    // shown.
    val noExceptionCoroutinesThrowable = when (throwable) {
        is CancellationException -> throwable.cause
        else -> throwable
    }

    if (noExceptionCoroutinesThrowable != null) {
        val e = noExceptionCoroutinesThrowable
        inputModel.updateLoading(false)
        postState()

        // Code 208 gets a yes/no dialog joining the server message and a local string; every other
        // error goes through errorMessageHandler.
        if (e is BaseNetworkException && e.code == 208) {
            val message = e.msg + "\n" + application.getStringOrEmpty(R.string.settings_email_action_set_208_error)
            val errorMessage = DialogUIMessage.Builder()
                .withMessage(message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(349)
                .create()
            postMessage(errorMessage)
        } else {
            showError(errorMessageHandler.handle(e))
        }
    }
}
