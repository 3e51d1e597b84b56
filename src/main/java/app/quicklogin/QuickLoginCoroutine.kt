/*
 * Runs a quick login as a staged PIN animation: first locked, then loading, then a repository call
 * picked by the configured auth flow. On success it shows the success status and navigates on. On
 * failure it clears the PIN, then either resets the login or may show an error.
 */
package app.quicklogin

import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.LoginBy
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.widget.PinCodeView
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal suspend fun QuickLoginViewModel.loginWithDelay(
    delayLoadingMillis: Long,
    loginBy: LoginBy,
    quickLogin: QuickLogin,
) {

    // runCatching also wraps both delays, so a cancellation while waiting reaches onFailure as a
    // CancellationException.
    val resultOrError = kotlin.runCatching {
        // lock
        pinState.pinStatus = PinCodeView.ViewState.Status.NORMAL_AND_LOCKED
        postState()
        delay(delayLoadingMillis)

        // loading
        pinState.pinStatus = PinCodeView.ViewState.Status.LOADING
        postState()
        delay(300)

        // login
        val authFlow = remoteSettingsGetter.localeConfig.authSettings
        // Only the repository that matches the resolved flow type makes the login call.
        when (authFlow.resolveAuthFlowType()) {
            AuthFlowType.OLD -> loginRepository.quickLogin(loginBy, quickLogin)
            AuthFlowType.NEW -> authNewRepository.quickLogin(loginBy, quickLogin)
        }
    }

    resultOrError.onSuccess { user ->
        // success
        pinState.pinStatus = PinCodeView.ViewState.Status.SUCCESS
        postState()
        delay(1_000)

        postNavCommand(AuthFinishNavCmd)
    }.onFailure { error ->
        val realError = if (error is CancellationException) {
            error.cause ?: return@onFailure
        } else {
            error
        }

        // error
        pinState.pinStatus = PinCodeView.ViewState.Status.NORMAL
        pinState.pinCode = ""
        postState()

        when {
            // A 401 or 404 from the network layer resets the login instead of showing a message.
            realError is BaseNetworkException && (realError.code == 401 || realError.code == 404) -> {
                resetLogin()
            }
            // A message is shown only when shouldRetry is not true. A null authRetryPolicy counts
            // as no retry.
            authRetryPolicy?.shouldRetry(realError, AuthAttempt.QuickAuth(loginBy)) != true -> {
                val message = errorMessageHandler.toErrorMessage(realError)
                showError(message)
            }
        }
    }
}
