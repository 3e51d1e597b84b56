/*
 * Drives an SMS or push code screen whose mutable state lives in smsActionViewStateImpl, with
 * every change published through postState. A code request tries push delivery first and falls
 * back to requestCode. A successful request goes through handleSendCodeResponse, which starts a
 * 180-second resend countdown and, for push delivery, a fallback timer that requests a repeat
 * code. An AwaitCaptchaException is sent to the UI through captchaSource, and the request resumes
 * in onCaptchaSolved. The balanceFlow observer is added in init and removed in onCleared.
 */
package app.auth.code

import android.app.Application
import androidx.lifecycle.Observer
import app.config.ApiSettings
import app.contract.HeaderStateProvider
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.repository.RegistrationRepository
import app.uicore.BaseInputViewModel
import app.uicore.SingleLiveEvent
import app.util.stripLeadingPlus
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.Timer
import com.welteza.app.model.exception.AwaitCaptchaException
import com.welteza.app.model.uiMessage.UIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.dialogs.ErrorMessageHandler

abstract class SmsActionViewModel<T>(
    private val application: Application,
    private val eventsHolder: HeaderStateProvider,
    private val remoteSettingsGetter: ApiSettings,
    val smsActionViewStateImpl: SmsCodeInputModel<T>,
    protected val authRepository: RegistrationRepository,
    val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModel<SmsActionBaseViewModel<T>>(application) {

    /**
     * The emitted value is ignored, so any balanceFlow emission triggers handlePushCode.
     */
    private val pushObserver = Observer<Any?> {
        handlePushCode()
    }

    /**
     * Both timers run in this view model's own coroutine scope, which is also the scope that the
     * bare launch calls in this class use.
     */
    protected val sendCodeTimer = Timer(coroutineScope = this)
    private val pushCodeTimer = Timer(coroutineScope = this)
    override fun getState(): SmsActionBaseViewModel<T> = smsActionViewStateImpl
    /**
     * The public property is the same instance. Each posted source tells the UI which request to
     * resume once the captcha is solved, and the result comes back through onCaptchaSolved.
     */
    private val captchaSourceEvents = SingleLiveEvent<SendCodeSource>()
    val captchaSource: SingleLiveEvent<SendCodeSource> = captchaSourceEvents

    init {
        postState()
        // observeForever does not depend on any lifecycle owner, so this registration lasts until
        // onCleared removes it.
        eventsHolder.balanceFlow.observeForever(pushObserver)
    }

    /**
     * After a 300 ms pause, this clears the captcha and both busy flags, then shows a dialog. Any
     * exception, including cancellation, is swallowed silently.
     */
    fun wannaHandleNoAnyCaptchaServices() = launch {
        try {
            delay(300)
            smsActionViewStateImpl.captcha = null
            smsActionViewStateImpl.loading = false
            smsActionViewStateImpl.sendingCode = false
            postState()

            postMessage(UIMessage.defaultDialogMessage(R.string.err_no_any_captcha_services))
        } catch (e: Throwable) {
        }
    }

    abstract fun isResendAllowed(): Boolean
    abstract fun createPushRequest(phone: String): PushCodeRequest?
    abstract fun showSendCodeResult(text: String, sendCodeResponse: SendCodeResponse)

    /**
     * Clearing the captcha means the next request needs a fresh one. Storing the response makes
     * later retrySendCode calls show this result instead of requesting again. The 180 here matches
     * the 180_000 ms countdown started below.
     */
    private suspend fun handleSendCodeResponse(sendCodeResponse: SendCodeResponse) {
        smsActionViewStateImpl.captcha = null
        smsActionViewStateImpl.resendTimeoutSeconds = 180
        smsActionViewStateImpl.sendCodeResponse = sendCodeResponse
        smsActionViewStateImpl.timerEnabled = false
        smsActionViewStateImpl.isValidById(R.id.code_edit_text, "")

        // обычный таймер ресенда
        sendCodeTimer.stopCountDown()
        sendCodeTimer.startCountDown(
            milliseconds = 180_000L,
            onNewTimerDiff = { diff ->
                smsActionViewStateImpl.resendTimeoutSeconds = diff.diffSec
                postState()

            },
            onFinal = {
                smsActionViewStateImpl.resendTimeoutSeconds = 0
                postState()
            }
        )
        postState()

        // таймер авто пуша
        when (val request = sendCodeResponse.request) {
            is SendCodeRequest.Sms -> {
                // Cancels the fallback armed by an earlier push, so it cannot request a repeat
                // code after SMS delivery.
                pushCodeTimer.stopCountDown()
            }

            is SendCodeRequest.Push -> {
                // Push delivery arms a fallback. For example, pushWaitingInterval = 30 gives 30_000
                // ms, after which a repeat code is requested for the same messageId.
                pushCodeTimer.startCountDown(
                    milliseconds = (remoteSettingsGetter.localeConfig.pushWaitingInterval * 1000).toLong(),
                    onFinal = {
                        smsActionViewStateImpl.sendCodeResponse?.messageId?.let { messageId ->
                            sendRepeatCode(messageId)
                        }
                    },
                    onNewTimerDiff = { },
                )
            }
        }

        delay(200)
        // Focus is requested only after the state post and a 200 ms pause.
        postFocus(R.id.code_edit_text, FocusAction.FOCUS)
    }

    /**
     * Only a real change to a value clears captchaRequired. Writing the same value leaves the flag
     * as it was.
     */
    override fun setFieldValue(id: Int, value: String): Boolean {
        return super.setFieldValue(id, value).also { wasChanged ->
            if (wasChanged) {
                smsActionViewStateImpl.captchaRequired = false
            }
        }
    }

    /**
     * If a response already exists, no network call is made and the subclass is shown the current
     * code text. Otherwise a request starts only when none is in flight and the subclass allows a
     * resend.
     */
    fun retrySendCode() {
        val sendCodeResponse = smsActionViewStateImpl.sendCodeResponse
        if (sendCodeResponse != null) {
            showSendCodeResult(smsActionViewStateImpl.getTextById(R.id.code_edit_text), sendCodeResponse)
        } else {
            if (!smsActionViewStateImpl.isSendingCode() && isResendAllowed()) {
                launch {
                    try {
                        smsActionViewStateImpl.sendingCode = true
                        postState()
                        delay(300)
                        // The input hint is used as the phone number, without its leading plus. If
                        // createPushRequest returns null, or sendPushCode returns null, the code
                        // falls back to requestCode with the Continue source and the captcha from
                        // any earlier solve.
                        val hint = smsActionViewStateImpl.getInputHint().stripLeadingPlus()
                        val pushCodeRequest = createPushRequest(hint)
                        val pushResponse = if (pushCodeRequest != null) {
                            authRepository.sendPushCode(pushCodeRequest)
                        } else {
                            null
                        }
                        pushResponse ?: authRepository.requestCode(
                            hint,
                            SendCodeSource.Continue,
                            smsActionViewStateImpl.captcha
                        )
                    } catch (e: Throwable) {
                        // A cancellation is judged by its cause. A cancellation with no cause
                        // changes no state here.
                        if (e is CancellationException) {
                            e.cause?.let { cause ->
                                if (!handleCaptchaException(cause)) {
                                    smsActionViewStateImpl.sendingCode = false
                                    postState()
                                    showError(errorMessageHandler.toErrorMessage(cause))
                                }
                            }
                        } else if (!handleCaptchaException(e)) {
                            smsActionViewStateImpl.sendingCode = false
                            postState()
                            showError(errorMessageHandler.toErrorMessage(e))
                        }
                        // Skips the success path below, so an error never reaches
                        // handleSendCodeResponse.
                        return@launch
                    }.also {
                        // sendingCode is reset before handleSendCodeResponse, whose postState
                        // publishes the change.
                        smsActionViewStateImpl.sendingCode = false
                    }
                        .let { handleSendCodeResponse(it) }
                }
            }
        }
    }

    /**
     * Storing the captcha makes the next requestCode carry it. Continue re-enters retrySendCode,
     * which shows the stored result instead if a response already exists. Repeat resends with the
     * same messageId.
     */
    fun onCaptchaSolved(source: SendCodeSource, captcha: Captcha) {
        smsActionViewStateImpl.captcha = captcha
        smsActionViewStateImpl.loading = false
        smsActionViewStateImpl.sendingCode = false
        postState()

        when (source) {
            is SendCodeSource.Continue -> retrySendCode()
            is SendCodeSource.Repeat -> sendRepeatCode(source.messageId)
        }
    }

    /**
     * Needs a phone number from an earlier response. Without one it returns without touching any
     * state. It uses loading rather than sendingCode, and it stops the resend countdown until the
     * new response restarts it.
     */
    fun sendRepeatCode(messageId: String?) {
        launch {
            try {
                smsActionViewStateImpl.sendCodeResponse
                    ?.request
                    ?.phone
                    ?.let {
                        smsActionViewStateImpl.loading = true
                        sendCodeTimer.stopCountDown()
                        postState()
                        delay(300)
                        authRepository.requestCode(
                            it,
                            SendCodeSource.Repeat(messageId),
                            smsActionViewStateImpl.captcha
                        )
                    }
                    ?: return@launch
            } catch (e: Throwable) {
                // Error handling mirrors retrySendCode but resets loading instead.
                if (e is CancellationException) {
                    e.cause?.let { cause ->
                        if (!handleCaptchaException(cause)) {
                            smsActionViewStateImpl.loading = false
                            postState()
                            showError(errorMessageHandler.toErrorMessage(cause))
                        }
                    }
                } else if (!handleCaptchaException(e)) {
                    smsActionViewStateImpl.loading = false
                    postState()
                    showError(errorMessageHandler.toErrorMessage(e))
                }
                return@launch
            }.also {
                smsActionViewStateImpl.loading = false
            }
                .let { handleSendCodeResponse(it) }
        }
    }

    /**
     * Returns false for any other exception, so the caller shows a generic error. For NON, the
     * busy flags are left unchanged. Every AwaitCaptchaException posts its source and returns
     * true.
     */
    private fun handleCaptchaException(e: Throwable): Boolean {
        val captchaException = e as? AwaitCaptchaException ?: return false
        val mobileServiceType =
            MobileServiceType.getMobileServiceType(application)
        when (mobileServiceType) {
            MobileServiceType.NON -> {
            }

            MobileServiceType.GMS -> {
                smsActionViewStateImpl.loading = false
                smsActionViewStateImpl.sendingCode = false
                postState()
            }

            MobileServiceType.HMS -> {
                smsActionViewStateImpl.loading = false
                smsActionViewStateImpl.sendingCode = false
                postState()
            }
        }
        captchaSourceEvents.postValue(captchaException.sendCodeSource)
        return true
    }

    /**
     * Acts only when the isExpressVISE setting is on and a code has already been sent. A null
     * messageId does nothing.
     */
    private fun handlePushCode() {
        if (remoteSettingsGetter.localeConfig.isExpressVISE
            && smsActionViewStateImpl.sendCodeResponse != null
        ) {
            smsActionViewStateImpl.sendCodeResponse?.messageId?.let { messageId ->
                sendRepeatCode(messageId)
            }
        }
    }

    /**
     * Stopping both timers prevents late onFinal callbacks. Removing the forever-observer releases
     * this view model from balanceFlow.
     */
    override fun onCleared() {
        super.onCleared()
        sendCodeTimer.stopCountDown()
        pushCodeTimer.stopCountDown()
        eventsHolder.balanceFlow.removeObserver(pushObserver)
    }
}
