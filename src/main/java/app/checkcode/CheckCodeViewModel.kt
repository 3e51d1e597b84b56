/*
 * Drives the code-confirmation screen. On creation it posts the initial state, starts a 30-second
 * resend countdown, focuses the code field after one second and observes balanceFlow until
 * onCleared. checkCode validates the field and sends the code with the current initMessage to the
 * repository. Success goes to onCodeAccepted, while a failure goes to the retry policy,
 * onUserNotFound or an error message. Each change to inputState is followed by a postState call.
 */
package app.checkcode

import android.app.Application
import app.contract.AuthRetryPolicy
import app.contract.HeaderStateProvider
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2
import app.repository.AuthRepository
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.CheckCodeBundle
import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PhoneModel
import com.welteza.app.model.Timer
import com.work.api.model.IncorrectCodeException
import com.work.api.model.UserNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.dialogs.ErrorMessageHandler

abstract class CheckCodeViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    protected val authErrorHandler: AuthRetryPolicy?,
    val repository: AuthRepository,
    private val eventsHolder: HeaderStateProvider,
    val checkCodeBundle: CheckCodeBundle,
    val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModel<CheckCodeStateBase>(application)
{
    /**
     * Identifies this instance; repeatCaptcha sends it as the id of the captcha navigation
     * command.
     */
    val ownerId = toString()

    private val eventsObserver = CodeValueObserver(this)
    val inputState = CheckCodeState(inputModels, checkCodeBundle)
    override fun getState(): CheckCodeStateBase = inputState

    /**
     * The Timer is created on first use and runs in this view model's coroutine scope.
     */
    private val timer = lazy { Timer(coroutineScope = this) }

    /**
     * repeatCaptcha replaces this with the id returned by solveCaptcha, so later checks send the
     * newest one.
     */
    var initMessage: String = checkCodeBundle.initMessageId

    init {
        postState()
        startResendTimer()
        focusAfterDelay(id = checkCodeBundle.codeInputType.editTextWrapperId, delay = 1000L)

        // observeForever has no lifecycle, so onCleared must remove this observer.
        eventsHolder.balanceFlow.observeForever(eventsObserver)
    }

    /**
     * Each tick writes the remaining seconds from timerDiff, and the final callback sets them to
     * 0, which re-enables the resend button.
     */
    fun startResendTimer() {
        timer.value.startCountDown(
            onFinal = {
                inputState.resendSeconds = 0
                postState()
            }, milliseconds = 30_000L, onNewTimerDiff = { timerDiff ->
                inputState.resendSeconds = timerDiff.diffSec
                postState()
            }
        )
    }

    fun checkCode() {
        val isValid = validateAndFocus(focusStrategy = FocusAction.FOCUS)
        if (isValid.not()) return

        val isLoading = inputState.isCheckingCode
        // Ignores further taps while a request is already running.
        if (isLoading) return

        val codeText = inputState.getTextById(checkCodeBundle.codeInputType.editTextWrapperId)
        val phoneModel = checkCodeBundle.phoneModel
        // Built before launching, so the hooks receive exactly the code and message id that were
        // sent.
        val result = CheckCodeResult(
            code = codeText,
            messageId = initMessage,
            phoneModel = phoneModel
        )

        launch {
            runCatching {
                inputState.isCheckingCode = true
                postState()
                // The loading state is posted and shown for 300 ms before the request starts.
                delay(300L)
                repository.confirmPhone(codeText, initMessage, phoneModel)
            }.onSuccess {
                inputState.isCheckingCode = false
                postState()
                onCodeAccepted(result)
            }.onFailure { error ->
                val _error = if (error is CancellationException) {
                    // A cancellation that carries a cause is handled as that cause; a plain
                    // cancellation ends the coroutine silently.
                    error.cause ?: return@launch
                } else {
                    error
                }
                handleCheckCodeError(_error, result, phoneModel)
            }
        }
    }

    private suspend fun handleCheckCodeError(
        _error: Throwable,
        result: CheckCodeResult,
        phoneModel: PhoneModel
    ) {
        // The loading flag is cleared first, so every branch below starts from an idle form.
        inputState.isCheckingCode = false
        postState()

        val isAuthErrorHandled = authErrorHandler?.shouldRetry(
            error = _error,
            attempt = AuthAttempt.Sms(
                loginBy = LoginBy.PHONE_AND_SMS,
                uiPhone = phoneModel.uiPhone
            )
        ) ?: false
        // A null policy counts as not handled; when the policy takes the error, nothing else is
        // shown.
        if (isAuthErrorHandled) return

        when (_error) {
            is UserNotFoundException -> {
                onUserNotFound(result)
            }

            is IncorrectCodeException -> {
                // Attaches the incorrect-code message to the code field itself.
                showErrorAsync(
                    message = R.string.check_code_error_message_incorrect_code,
                    fieldId = checkCodeBundle.codeInputType.editTextWrapperId
                )
            }

            else -> {
                showError(errorMessageHandler.getErrorMessage(_error))
            }
        }
    }

    protected abstract fun onCodeAccepted(result: CheckCodeResult)

    protected abstract fun onUserNotFound(result: CheckCodeResult)

    override fun onCleared() {
        super.onCleared()
        eventsHolder.balanceFlow.removeObserver(eventsObserver)
    }
}
