/*
 * Runs the second recovery step. It loads a captcha image when created, and when the user
 * continues it submits the phone, the typed captcha text and the captcha token. Both flows change
 * the shared delegate and call postState after each change. Every submit outcome, success or
 * failure, clears the captcha field and requests a new captcha, so each attempt starts with a
 * fresh image and token.
 */
package app.zaldatia

import android.app.Application
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.ImageRepository
import app.repository.ProfileUpdater
import app.uicore.BaseInputViewModel
import app.util.stripLeadingPlus
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RecoveryStep3NavCmd
import com.work.networkext.exceptions.BaseNetworkException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecoveryStep2ViewModel(
    phone: String,
    application: Application,
    inputModels: List<ValidatedInput2>,
    private val captchaRepository: ImageRepository,
    private val recoveryRepository: ProfileUpdater,
    private val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModel<RecoveryStep2Base>(application) {

    private val state = RecoveryStep2Delegate(phone, inputModels)
    private var refreshCaptchaJob: Job? = null

    override fun getState(): RecoveryStep2Base = state

    init {
        wannaRefreshCaptcha()
    }

    fun wannaNext() {
        if (!validateAndFocus(FocusAction.FOCUS)) return
        // A submit is ignored while a request is running or no captcha has loaded.
        if (state.isBusy) return

        launch {
            runCatching {
                state.isLoading = true
                postState()

                delay(300)

                recoveryRepository.updateDocument(
                    phone = state.phone.stripLeadingPlus(),
                    captchaText = state.getTextById(R.id.captcha_edit_text),
                    captchaToken = state.captchaToken
                )
            }.onSuccess {

                // success

                state.isLoading = false
                state.isValidById(R.id.captcha_edit_text, "")
                postState()

                postNavCommand(RecoveryStep3NavCmd(phone = state.phone))
                wannaRefreshCaptcha()

            }.onFailure {
                // A cancellation with no cause means the coroutine itself was cancelled, so the
                // state is left untouched. A cancellation with a cause is still handled as a
                // failure.
                if (it is CancellationException && it.cause == null) return@onFailure

                // failure
                // clear captcha field

                state.isLoading = false
                state.isValidById(R.id.captcha_edit_text, "")
                postState()

                wannaRefreshCaptcha()

                // Unwraps a cancellation that carries a cause, so the error shown comes from the
                // original exception.
                val t = (it as? CancellationException)?.cause ?: it // if new CancellationException we need get original

                // A 403 response shows its own message and then focuses the captcha field. Any
                // other error goes through the generic message handler.
                if (t is BaseNetworkException && t.code == 403) {
                    showErrorThenFocusAsync(t.msg, R.id.captcha_edit_text)
                } else {
                    showError(errorMessageHandler.toErrorMessage(t))
                }
            }
        }
    }

    fun wannaRefreshCaptcha() {
        // Cancels any load still in flight, so only the latest request can write the token and
        // image.
        refreshCaptchaJob?.cancel()

        refreshCaptchaJob = launch {
            // The token is created here and sent with the image request. It is stored in the state
            // only after the request succeeds, so state.captchaToken stays empty while loading and
            // after a failure.
            val captchaToken = "android2-" + UUID.randomUUID()

            runCatching {
                state.captchaToken = ""
                state.captchaState = CaptchaState.Loading
                postState()

                captchaRepository.loadImage(captchaToken)
            }.onSuccess {
                state.captchaToken = captchaToken
                state.captchaState = CaptchaState.Success(it)
                state.isValidById(R.id.captcha_edit_text, "") // reset value
                postState()

                delay(200)

                postFocus(R.id.captcha_edit_text, focusStrategy = FocusAction.FOCUS)
            }.onFailure {
                if (it is CancellationException && it.cause == null) return@onFailure

                state.resetCaptcha()
                postState()
            }
        }
    }

}
