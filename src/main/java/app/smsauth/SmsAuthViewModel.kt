/*
 * Drives the phone-and-code sign-in screen: it sends a code, checks the code the user enters and
 * posts state changes and navigation through the SmsActionViewModel base class. Screen state lives
 * in the shared SmsAuthViewState, whose stored sendCodeResponse decides whether the code field is
 * shown. The typed phone is kept in step with SharedLoginPhone, an observer is registered on it at
 * creation and removed in onCleared, and the phone is saved to login storage when the view model
 * is cleared. A code check marks the state as sending, calls the repository, and then either
 * finishes auth, goes to registration or shows an error.
 */
package app.smsauth

import android.app.Application
import app.auth.code.SmsActionViewModel
import app.config.ApiSettings
import app.contract.AuthRetryPolicy
import app.contract.HeaderStateProvider
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.ValidatedInput2
import app.livechat2.MessagingTokenStorage
import app.livechat2.QuickLoginStorage
import app.livechat2.ToggleFlowStorage
import app.repository.RegistrationRepository
import app.util.nullIfEmpty
import com.welteza.app.bet.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.work.api.model.UserNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livechat2.lastLogin
import app.livechat2.loginMethodModel

class SmsAuthViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    eventsHolder: HeaderStateProvider,
    authRepository: RegistrationRepository,
    sendCodeOnStart: Boolean,
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
    val initialPhone: String?,
    private val loginStorage: QuickLoginStorage,
    private val commonStorage: MessagingTokenStorage,
    private val authAttemptHandler: AuthRetryPolicy?,
    private val sharedLoginPhone: SharedLoginPhone,
    private val notificationsStorage: ToggleFlowStorage,
    val viewStateImpl: SmsAuthViewState =
        SmsAuthViewState(application, inputModels, loginStorage, sharedLoginPhone),
) : SmsActionViewModel<SmsAuthModel>(
    application = application,
    eventsHolder = eventsHolder,
    remoteSettingsGetter = remoteSettingsGetter,
    smsActionViewStateImpl = viewStateImpl,
    authRepository = authRepository,
    errorMessageHandler = errorMessageHandler,
) {

    private val phoneObserver = PhoneEditObserver(this)

    /**
     * The observer is added with observeForever, so it is not tied to a lifecycle and must be
     * removed by hand in onCleared.
     */
    init {
        sharedLoginPhone.phoneLiveData.observeForever(phoneObserver)
        if (sendCodeOnStart) {
            retrySendCode()
        }
    }

    /**
     * A push request is built only when every condition holds: a stored last login, an enabled
     * timer, a typed phone equal to the stored one, a non-blank messaging token and enabled
     * notifications. For example, a typed phone that differs from the stored one gives null.
     */
    override fun createPushRequest(phone: String): PushCodeRequest? {
        val lastLogin = loginStorage.lastLogin ?: return null

        if (!viewStateImpl.timerEnabled) return null
        if (lastLogin.phone != phone) return null

        val token = commonStorage.getMsgToken()?.value
        val notificationsEnabled = notificationsStorage.isEnabled()

        return if (token.isNullOrBlank() || !notificationsEnabled)
            null
        else
            PushCodeRequest(
                phone = lastLogin.phone,
                login = lastLogin.login,
            )
    }

    override fun isResendAllowed(): Boolean {
        return validateIdsAndFocusAll(listOf(R.id.phone_edit_text))
    }

    override fun showSendCodeResult(code: String, sendCodeResponse: SendCodeResponse) {
        // Further code entries are ignored while a check is running, and no check starts when
        // focusAndScroll returns false.
        if (viewStateImpl.isSendingCode()) return
        if (!focusAndScroll()) return

        launch {
            checkCode(code, sendCodeResponse)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // An empty phone field is skipped, so a blank field never overwrites the stored login
        // method.
        viewStateImpl.getVisibleText(R.id.phone_edit_text)
            .nullIfEmpty()
            ?.let { loginStorage.loginMethodModel = loginStorage.loginMethodModel.copy(it) }

        sharedLoginPhone.phoneLiveData.removeObserver(phoneObserver)
    }

    override fun setFieldValue(fieldId: Int, value: String): Boolean {
        viewStateImpl.apply {
            // Editing the phone away from the number the code was sent to stops the timer and
            // drops the response, so getValue shows the pre-send layout again.
            sendCodeResponse.let {
                if (it != null && fieldId == R.id.phone_edit_text) {
                    if (it.request.uiPhone != value) {
                        sendCodeTimer.stopCountDown()
                        sendCodeResponse = null
                        postState()
                    }
                }
            }
        }

        // The new phone is copied to SharedLoginPhone only after the base class has stored the
        // field value.
        return super.setFieldValue(fieldId, value).also {
            if (fieldId == R.id.phone_edit_text) {
                sharedLoginPhone.phone = value
            }
        }
    }

    companion object {
        private fun launchRegisterWhenLoginFailed(
            viewModel: SmsAuthViewModel,
            code: String,
            sendCodeResponse: SendCodeResponse
        ) {
            registrationCoroutine(viewModel, viewModel, code, sendCodeResponse)
        }
    }

    private suspend fun checkCode(code: String, sendCodeResponse: SendCodeResponse) {
        // When a captcha is required the confirmation is made as PHONE_AND_PUSH, otherwise as
        // PHONE_AND_SMS.
        val loginBy =
            if (viewStateImpl.captchaRequired) {
                LoginBy.PHONE_AND_PUSH
            } else {
                LoginBy.PHONE_AND_SMS
            }
        runCatching {
            with(viewStateImpl) {
                sendingCode = true
            }
            postState()
            // The sending state is posted and shown for 300 ms before the repository call.
            delay(300L)
            // runCatching also catches CancellationException, which is why the failure branch
            // unwraps it.
            authRepository.confirmCode(code, loginBy, sendCodeResponse)
        }.onSuccess {
            with(viewStateImpl) {
                sendingCode = false
            }
            postState()
            postNavCommand(AuthFinishNavCmd)
        }.onFailure { th ->
            // a cancelled call is handled by its cause; without a cause nothing is shown
            val error = if (th is CancellationException) th.cause ?: return else th
            when (error) {
                is UserNotFoundException -> {
                    // On this path sendingCode is left true while the registration flow runs.
                    launchRegisterWhenLoginFailed(this, code, sendCodeResponse)
                }
                else -> {
                    with(viewStateImpl) {
                        sendingCode = false
                    }
                    postState()
                    // Without a retry policy shouldRetry is false, so the error message is always
                    // shown.
                    val shouldRetry = authAttemptHandler?.run {
                        shouldRetry(
                            error, AuthAttempt.Sms(
                                loginBy = loginBy,
                                uiPhone = sendCodeResponse.request.uiPhone
                            )
                        )
                    } ?: false
                    if (!shouldRetry) {
                        showError(errorMessageHandler.getErrorMessage(error))
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher, marks the state as sending and fills the origin and login fields
     * with an empty string when they hold null before checking the code again.
     */
    private suspend fun doRegisterWhenLoginFailed(code: String, sendCodeResponse: SendCodeResponse) =
        withContext(Dispatchers.IO) {
            with(viewStateImpl) {
                sendingCode = true
                sendCodeResponse.apply {
                    put(R.id.origin_id_edit_text
                    ) {
                        it ?: ""
                    }
                    put(R.id.login_edit_text
                    ) {
                        it ?: ""
                    }
                }
            }
            checkCode(code, sendCodeResponse)
        }

}
