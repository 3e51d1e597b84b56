/*
 * Logs the user in after the report step, choosing the repository call by the kind of auth attempt
 * stored in the bundle. Password attempts log in with their credential, while quick-auth, session
 * and SMS attempts reuse the bundle's session. Success or handled failure both clear loading, post
 * state and navigate to the auth-finish command.
 */
package nav.reprepare

import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import java.util.concurrent.CancellationException

class LoginCoroutine(
    private val viewModel: RePrepareViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            val authAttempt = viewModel.bundle.authAttempt

            when (authAttempt) {
                is AuthAttempt.Password -> {
                    viewModel.loginRepository.loginWithCredential(
                        authAttempt.loginBy,
                        authAttempt.password,
                        remember = true,
                        credential = authAttempt.authCredential
                    )
                }
                is AuthAttempt.QuickAuth,
                is AuthAttempt.Session,
                is AuthAttempt.Sms -> {
                    viewModel.loginRepository.login(
                        viewModel.bundle.session,
                        authAttempt.loginBy,
                        remember = true
                    )
                }
            }
        }.onSuccess { user ->
            viewModel.modelBuilder.isLoading = false
            viewModel.postState()
            viewModel.postNavCommand(AuthFinishNavCmd)
        }.onFailure {
            // A CancellationException is unwrapped to its cause, and one with no cause skips all
            // handling below.
            val exception = if (it is CancellationException) it.cause else it
            exception?.let {
                viewModel.modelBuilder.isLoading = false
                viewModel.postState()
                val errMsg = viewModel.errorMessageHandler.toErrorMessage(it)
                // The error dialog is queued with a 500 ms delay while the finish command is
                // posted at once, so a failed login still ends the flow.
                viewModel.navCmdPipeline.navigateDelayed(ErrorDialogNavCmd(errMsg), 500L, null)
                viewModel.postNavCommand(AuthFinishNavCmd)
            }
        }
    }

}
