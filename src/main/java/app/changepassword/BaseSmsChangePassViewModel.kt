/*
 * Drives the password-change screen that is confirmed with an SMS or push code. The view model
 * decides whether a push code may be requested and whether a resend is allowed. It then submits
 * the new password together with the entered code. A submission reads the password, marks the view
 * state as sending and posts it, waits briefly, then calls the code verifier. Failures clear the
 * sending flag and route 403, 400 and other errors to different messages, while subclasses get
 * control through onCodeConfirmed only after the verifier returns.
 */
package app.changepassword

import android.app.Application
import app.auth.code.SmsActionViewModel
import app.config.SettingsStore
import app.contract.NavCmdSink
import app.form.validation.ValidatedInput2 as CodeInputModel
import app.error.NetworkErrorMapper
import app.impl.EventsImpl
import app.impl.NavCmdPipeline
import app.livechat2.MessagingTokenStorage
import app.livechat2.ToggleFlowStorage
import app.repository.CodeVerifier
import app.repository.LoginInteractor
import app.repository.impl.AuthRepositoryImpl
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.CommonStorageImpl
import app.storage.NotificationsStatusStorage
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseSmsChangePassViewModel(
    application: Application,
    inputModels: List<CodeInputModel>,
    eventsHolder: EventsImpl,
    userRepository: UserRepositoryImpl,
    authRepository: AuthRepositoryImpl,
    errorMessageHandler: NetworkErrorMapper,
    remoteSettingsGetter: SettingsStore,
    navCmdPipeline: NavCmdPipeline,
    loginRepository: LoginRepositoryImpl,
    viewStateImpl: SmsChangePassViewStateImpl = SmsChangePassViewStateImpl(application, userRepository, inputModels),
    commonStorage: CommonStorageImpl,
    notificationsStorage: NotificationsStatusStorage,
    changePasswordRepository: ChangePasswordRepositoryImpl
) : SmsActionViewModel<SmsChangePassModel>(
    application,
    eventsHolder,
    remoteSettingsGetter,
    viewStateImpl,
    authRepository,
    errorMessageHandler,
) {

    /**
     * Each concrete dependency is re-exposed under an interface type, so code using these
     * properties works against the narrower contract.
     */
    val navCmdPipeline: NavCmdSink = navCmdPipeline
    val loginRepository: LoginInteractor = loginRepository
    val viewStateImpl: SmsChangePassViewStateImpl = viewStateImpl
    val commonStorage: MessagingTokenStorage = commonStorage
    val notificationsStorage: ToggleFlowStorage = notificationsStorage
    val changePasswordRepository: CodeVerifier = changePasswordRepository

    /**
     * Called only after changePasswordViaCode succeeds, with the password read before the request.
     */
    abstract fun onCodeConfirmed(password: String, sendCodeResponse: SendCodeResponse)

    /**
     * No request is built unless the timer is enabled, phone and login are non-blank, a non-blank
     * messaging token is stored and notifications are enabled; for example, a blank login from the
     * view state yields null.
     */
    final override fun createPushRequest(phone: String): PushCodeRequest? {
        val login = viewStateImpl.userLogin
        return if (
            !viewStateImpl.timerEnabled
            || phone.isBlank() || login.isBlank()
            || commonStorage.getMsgToken()?.value.isNullOrBlank() || !notificationsStorage.isEnabled()
        ) {
            null
        } else {
            PushCodeRequest(phone, login)
        }
    }

    /**
     * Both new-password fields are validated and focused first, and the equality check runs only
     * when both pass.
     */
    final override fun isResendAllowed(): Boolean {
        if (!validateIdsAndFocusAll(
                listOf(
                    R.id.new_password_edit_text,
                    R.id.re_new_password_edit_text
                )
            )
        ) {
            return false
        }
        // Both new password fields must hold the same text
        if (viewStateImpl.getTextById(R.id.new_password_edit_text) !=
            viewStateImpl.getTextById(R.id.re_new_password_edit_text)
        ) {
            showRepeatPasswordError(R.id.new_password_edit_text)
            return false
        }
        return true
    }

    final override fun showSendCodeResult(code: String, sendCodeResponse: SendCodeResponse) {
        // A call made while a submission is already running is ignored, so the code is not sent
        // twice.
        if (viewStateImpl.isSendingCode()) {
            return
        }
        if (focusAndScroll().not()) return

        launch {
            // The password is read before the request, so onCodeConfirmed gets the same value that
            // was sent.
            val password = viewStateImpl.getTextById(R.id.new_password_edit_text)
            try {
                // The sending state is published before the network call, so the screen reflects
                // the pending request.
                viewStateImpl.sendingCode = true
                postState()

                delay(300)

                changePasswordRepository.changePasswordViaCode(code, password, sendCodeResponse)
            } catch (t: Throwable) {
                // A cancellation is only handled when it carries a cause
                val err = if (t is CancellationException) t.cause ?: return@launch else t
                viewStateImpl.sendingCode = false
                postState()

                // The wrong-or-used code message is chosen by whether the code was requested by
                // SMS or push, and it is shown on the code field.
                if (err is BaseNetworkException && err.code == 403) { // forbidden
                    showErrorAsync(
                        when (sendCodeResponse.request) {
                            is SendCodeRequest.Sms -> R.string.validation_sms_code_not_correct_or_was_used
                            is SendCodeRequest.Push -> R.string.validation_push_code_not_correct_or_was_used
                        },
                        R.id.code_edit_text
                    )
                } else if (err is BaseNetworkException && err.code == 400) { // bad request
                    // A bad request shows the server's own message, then focuses the new password
                    // field.
                    showErrorThenFocusAsync(
                        err.msg,
                        R.id.new_password_edit_text
                    )
                } else {
                    // Any other failure is turned into a general message by the error mapper.
                    showError(
                        errorMessageHandler.handle(err),
                    )
                }
                return@launch
            }
            // This is reached only when changePasswordViaCode returned without throwing.
            onCodeConfirmed(password, sendCodeResponse)
        }
    }
}
