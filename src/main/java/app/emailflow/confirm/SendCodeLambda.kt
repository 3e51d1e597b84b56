/*
 * Sends the verification code for the email-confirm screen, moving the state to LOADING and then
 * to ERROR or SUCCESS, and publishing each step. On success it focuses the code field.
 */
package app.emailflow.confirm

import com.welteza.app.bet.R
import com.welteza.app.model.Status
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class SendCodeLambda(private val viewModel: EmailConfirmViewModel) {

    suspend operator fun invoke() {
        val exception = runCatching {
            viewModel.state.updateStatus(Status.LOADING, null, null)
            viewModel.postState()

            // Keeps the loading state visible for at least 300 ms.
            delay(300)

            viewModel.verifyEmailRepository.clearCache()
        }.exceptionOrNull()

        // A cancellation only counts as a failure through its cause
        val error = if (exception is CancellationException) exception.cause else exception

        if (error != null) {
            // Code 208 is handled like a success
            if (error !is BaseNetworkException || error.code != 208) {
                viewModel.state.updateStatus(Status.ERROR, error, viewModel.errorMessageHandler)
                viewModel.postState()
                return
            }
        } else if (exception != null) {
            // A cancellation with no cause returns here, leaving the state at LOADING.
            return
        }

        // Reached when there was no error, or when the error was the 208 network error.
        viewModel.state.updateStatus(Status.SUCCESS, null, null)
        viewModel.postState()
        // Moves focus to the code input after a delay, once the field is shown.
        viewModel.focusAfterDelay(R.id.code_edit_text)
    }
}
