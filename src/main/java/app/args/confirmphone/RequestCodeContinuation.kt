/*
 * Requests a fresh SMS code. It shows loading and clears the repository's data. On success it
 * stops loading, starts the resend timer and saves the phone with the current time. On failure it
 * stops loading and shows the handled error.
 */
package app.args.confirmphone

import com.welteza.app.model.ConfirmPhoneSavableModel
import java.util.concurrent.CancellationException

internal class RequestCodeContinuation(private val viewModel: ConfirmPhoneStep2ViewModel) {

    suspend operator fun invoke() {
        viewModel.runCatching {
            state.isLoading = true
            postState()

            confirmPhoneRepository.clearData()

        }.onSuccess {
            viewModel.run {
                state.isLoading = false

                // 180000 ms equals the builder's default 180 seconds left.
                startResendTimer(180000L)
                postState()

                confirmPhoneStorage.run {
                    // The saved time is the wall-clock moment the request succeeded.
                    save(
                        ConfirmPhoneSavableModel(bundle.uiPhone, System.currentTimeMillis())
                    )
                }
            }

        }.onFailure { error ->
            // A cancellation is reported through its cause; one without a cause is ignored.
            val throwable = if (error is CancellationException) error.cause ?: return@onFailure else error
            viewModel.run {
                state.isLoading = false
                postState()

                showError(errorMessageHandler.handle(throwable))
            }
        }
    }
}
