/*
 * Drives a session-token login form. On construction it posts the form state and focuses the
 * session field. wannaLogin checks the form and sets loading, then calls the old or new login
 * repository according to the remote auth settings. On completion it clears loading, then either
 * navigates on or reports the error.
 */
package solbeTor

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.LoginBy
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.work.networkext.exceptions.BaseNetworkException
import app.config.ApiSettings as RemoteSettingsGetter
import app.config.SettingsStore as RemoteSettingsGetterImpl
import app.contract.AuthRetryPolicy
import app.error.ReportingErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.repository.LoginRepository as AuthNewRepository
import app.repository.LoginInteractor
import app.uicore.BaseInputViewModel
import app.form.validation.FocusAction
import solbeTor.InputModelsViewModel
import app.form.validation.ValidatedInput2 as WrapInputModel2

class SolbeTorViewModel(
    application: Application,
    inputModels: List<WrapInputModel2>,
    private val authErrorHandler: AuthRetryPolicy?,
    loginRepository: LoginRepositoryImpl,
    authNewRepository: AuthNewRepositoryImpl,
    errorMessageHandler: ReportingErrorMapper,
    remoteSettingsGetter: RemoteSettingsGetterImpl
) : BaseInputViewModel<InputModelsViewModel>(application) {

    /**
     * The concrete implementations passed in are kept only through their interface types.
     */
    private val loginRepository: LoginInteractor = loginRepository
    private val authNewRepository: AuthNewRepository = authNewRepository
    private val errorMessageHandler: ErrorMessageHandler = errorMessageHandler
    private val remoteSettingsGetter: RemoteSettingsGetter = remoteSettingsGetter

    /**
     * This one instance is what getState returns, so each postState publishes its current loading
     * flag.
     */
    private val loadingInputModels = LoadingInputModels(inputModels)
    override fun getState(): InputModelsViewModel = loadingInputModels

    init {
        postState()

        postFocus(R.id.session_edit_text, FocusAction.FOCUS)
    }

    fun wannaLogin() {
        // Proceeds only when focusAndScroll returns true.
        if (!focusAndScroll()) return
        // Returns while an earlier attempt still has loading set, so repeated taps do not start a
        // second request.
        if (loadingInputModels.loading) return

        launch {
            runCatching {
                // Loading is set and posted before the request, so the screen disables input and
                // the button during the call.
                loadingInputModels.loading = true
                postState()

                when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
                    AuthFlowType.OLD ->
                        loginRepository.login(loadingInputModels.getTextById(R.id.session_edit_text), LoginBy.SESSION, true)
                    AuthFlowType.NEW ->
                        authNewRepository.loginBy(loadingInputModels.getTextById(R.id.session_edit_text), LoginBy.SESSION, true, null)
                }
            }.onSuccess {
                // Loading is cleared and posted before the navigation command is sent.
                loadingInputModels.loading = false
                postState()

                postNavCommand(AuthFinishNavCmd)

            }.onFailure { e ->
                val ex = if (e is CancellationException) e.cause ?: return@launch else e

                loadingInputModels.loading = false
                postState()

                // Here ex is the underlying cause when the failure came wrapped in a
                // CancellationException. A 401 from the network layer becomes an invalid-session
                // message on the session field. Otherwise the retry policy may claim the error;
                // only when it does not, or is null, is the mapped general message shown.
                if (ex is BaseNetworkException && ex.code == 401) {
                    showErrorAsync(R.string.validation_session_not_correct, R.id.session_edit_text)
                } else if (authErrorHandler?.shouldRetry(ex, AuthAttempt.Session(LoginBy.SESSION)) == true) {
                    // do nothing
                } else {
                    showError(errorMessageHandler.getErrorMessage(ex))
                }
            }
        }
    }
}
