/*
 * Runs the second step: sends the entered bonus code to checkBonus with loading shown, then clears
 * loading and either opens the success dialog or shows the handled error.
 */
package app.email.set

import com.welteza.app.bet.R
import java.util.concurrent.CancellationException

suspend fun SetEmailViewModel.wannaDoStep2() {
    val throwable = try {
        inputModel.updateLoading(true)
        postState()
        val bonusCode = inputModel.getText(R.id.code_edit_text)
        inputModel.getText(R.id.email_edit_text)
        setEmailRepository.checkBonus(bonusCode)
        null
    } catch (e: Throwable) {
        e
    }

    if (throwable == null) {
        inputModel.updateLoading(false)
        postState()
        showSuccessDialog()
    }

    // As in step 1, a cancellation without a cause ends here with loading still set.
    val noExceptionCoroutinesThrowable = when (throwable) {
        is CancellationException -> throwable.cause
        else -> throwable
    }

    if (noExceptionCoroutinesThrowable != null) {
        val e = noExceptionCoroutinesThrowable
        inputModel.updateLoading(false)
        postState()
        showError(errorMessageHandler.handle(e))
    }
}
