/*
 * Resends the code, passing an optional captcha to solveCaptcha. While the request runs,
 * isRepeating shows the resend button as loading. On success, the returned id replaces
 * initMessage, the code field is validated with empty text, the countdown restarts and focus
 * returns to the field. A CaptchaException navigates to a captcha command keyed by ownerId.
 */
package app.checkcode

import app.form.validation.FocusAction
import com.welteza.app.model.Captcha
import com.welteza.app.model.navCmd.NativeCaptchaCmd
import com.work.api.model.CaptchaException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun CheckCodeViewModel.repeatCaptcha(captcha: Captcha?) {
    runCatching {
        inputState.isRepeating = true
        postState()
        delay(300L)
        repository.solveCaptcha(
            captcha = captcha,
            initMessage = initMessage,
            phoneModel = checkCodeBundle.phoneModel
        )
    }.onSuccess {
        initMessage = it
        inputState.isRepeating = false
        // Set to 30 so the resend button is disabled at once, before the timer's first tick
        // arrives.
        inputState.resendSeconds = 30L
        inputState.isValidById(checkCodeBundle.codeInputType.editTextWrapperId, "")
        postState()
        startResendTimer()
        // Waits 200 ms after posting the state before moving focus back to the code field.
        delay(200L)
        postFocus(
            id = checkCodeBundle.codeInputType.editTextWrapperId,
            focusStrategy = FocusAction.FOCUS
        )
    }.onFailure {
        // A cancellation with a cause is handled as that cause; a plain cancellation ends the
        // function without changing state.
        val error = if (it is CancellationException) it.cause ?: return else it
        inputState.isRepeating = false
        postState()
        when (error) {
            is CaptchaException -> {
                postNavCommand(NativeCaptchaCmd(id = ownerId))
            }

            else -> {
                showError(errorMessageHandler.getErrorMessage(error))
            }
        }
    }
}
