/*
 * Finishes the SMS change-password flow by logging in with the given password and the phone from
 * the code request. Remote locale settings choose between the old and the new login repository. On
 * success, the sending flag is cleared and the state is posted before a confirmation dialog is
 * shown. On failure, an error dialog is queued with a delay of 300 and AuthFinishNavCmd is posted.
 */
package app.ui.smschangepass

import android.app.Application
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.changepassword.BaseSmsChangePassViewModel
import app.config.SettingsStore
import app.form.validation.ValidatedInput2
import app.impl.EventsImpl
import app.impl.NavCmdPipeline
import app.error.NetworkErrorMapper
import app.repository.LoginRepository
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.AuthRepositoryImpl
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.CommonStorageImpl
import app.storage.NotificationsStatusStorage
import com.welteza.app.bet.R
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.defaultAuthParams
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage

/**
 * Most dependencies go straight to BaseSmsChangePassViewModel. authNewRepository is kept only
 * here, for the NEW auth flow.
 */
class SmsChangePassViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    eventsHolder: EventsImpl,
    userRepository: UserRepositoryImpl,
    authRepository: AuthRepositoryImpl,
    navCmdPipeline: NavCmdPipeline,
    commonStorage: CommonStorageImpl,
    loginRepository: LoginRepositoryImpl,
    errorMessageHandler: NetworkErrorMapper,
    private val remoteSettingsGetter: SettingsStore,
    notificationsStorage: NotificationsStatusStorage,
    changePasswordRepository: ChangePasswordRepositoryImpl,
    authNewRepository: AuthNewRepositoryImpl,
) : BaseSmsChangePassViewModel(
    application,
    inputModels,
    eventsHolder,
    userRepository,
    authRepository,
    errorMessageHandler,
    remoteSettingsGetter,
    navCmdPipeline,
    loginRepository,
    commonStorage = commonStorage,
    notificationsStorage = notificationsStorage,
    changePasswordRepository = changePasswordRepository,
) {
    /**
     * Typed as LoginRepository, so the NEW branch calls loginWithParams through that interface.
     */
    private val newAuthRepository: LoginRepository = authNewRepository

    override fun onCodeConfirmed(password: String, sendCodeResponse: SendCodeResponse) {
        launch {
            // runCatching also catches coroutine cancellation, which is why onFailure checks for
            // CancellationException.
            runCatching {
                val phoneAsPassword = AuthCredential.PHONE(
                    PhoneModelCreator.createByAnyPhone(sendCodeResponse.request.phone))

                // The flow type is read each time a code is confirmed, not once at construction.
                when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
                    // Push code requests log in as PHONE_AND_PUSH and every other request type as
                    // PHONE_AND_SMS. remember is always true.
                    AuthFlowType.OLD -> loginRepository.loginWithCredential(
                        loginBy = if (sendCodeResponse.request is SendCodeRequest.Push) LoginBy.PHONE_AND_PUSH else LoginBy.PHONE_AND_SMS,
                        login = password,
                        remember = true,
                        credential = phoneAsPassword,
                    )
                    AuthFlowType.NEW -> newAuthRepository.loginWithParams(
                        params = password,
                        id = defaultAuthParams,
                        token = phoneAsPassword,
                    )
                }
            }.onSuccess {
                // Clearing the flag and posting the state first takes the UI out of its sending
                // state before the dialog appears.
                viewStateImpl.sendingCode = false
                postState()

                // The dialog is built as not cancelable, with a single positive OK action.
                val message = DialogUIMessage.Builder()
                    .withMessage(R.string.settings_security_change_password_alert_title)
                    .withId(4556)
                    .withPositiveActionText(R.string.ok)
                    .withCancelable(false)
                    .create()
                postNavCommand(UiMessageDialogNavCmd(message))
            }.onFailure { error ->
                if (error is CancellationException) {
                    // A cancellation is reported only when it carries an underlying error
                    val cause = error.cause
                    // A cancellation without a cause ends quietly, with no error dialog and no
                    // AuthFinishNavCmd.
                    if (cause != null) {
                        // The error dialog is scheduled through the pipeline with a delay, and
                        // AuthFinishNavCmd is posted right after it is scheduled.
                        navCmdPipeline.navigateDelayed(
                            ErrorDialogNavCmd(errorMessageHandler.toErrorMessage(cause)),
                            300L,
                            null,
                        )
                        postNavCommand(AuthFinishNavCmd)
                    }
                } else {
                    // Any other failure from either login call is mapped to a message and handled
                    // the same way.
                    navCmdPipeline.navigateDelayed(
                        ErrorDialogNavCmd(errorMessageHandler.toErrorMessage(error)),
                        300L,
                        null,
                    )
                    postNavCommand(AuthFinishNavCmd)
                }
            }
        }
    }
}
