/*
 * Decides whether the support chat opens natively or on the web. A logged-out user throws at once;
 * when no token is cached, loading is shown, the flow waits 300 ms and loads a token. Success
 * clears loading and posts the native chat command. A plain cancellation does nothing, and any
 * other failure clears loading and posts the web chat command.
 */
package app.support.chat

import com.welteza.app.model.exception.LivechatNativeDisabledException
import com.welteza.app.model.navCmd.LivechatNativeNavCmd
import com.welteza.app.model.navCmd.LivechatWebNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class OpenSupportChatCoroutine(private val viewModel: SupportChatViewModel) {

    suspend operator fun invoke() {
        runCatching {
            val repository = viewModel.supportRepository

            if (repository.isLoggedIn().not()) {
                throw LivechatNativeDisabledException
            }

            if (repository.getToken() == null) {
                viewModel.setLoading(true)
                delay(300L)
                repository.loadToken()
            }
        }.onSuccess {
            // Success
            viewModel.setLoading(false)
            viewModel.postNavCommand(LivechatNativeNavCmd)
        }.onFailure { throwable ->
            if (throwable is CancellationException && throwable.cause == null) {
                // Plain cancellation: nothing to open
            } else {
                // A cancellation that carries a cause reaches this branch and also falls back to
                // web chat.
                viewModel.setLoading(false)
                viewModel.postNavCommand(LivechatWebNavCmd())
            }
        }
    }
}
