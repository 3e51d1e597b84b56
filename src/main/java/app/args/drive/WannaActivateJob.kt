/*
 * Runs the availability check for the drive screen and raises the view model's loading flag around
 * it. On a true result it posts the activated navigation command; on false it shows an error
 * dialog. A thrown failure is turned into a message by errorMessageHandler.
 */
package app.args.drive

import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.DriveActivatedNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class WannaActivateJob(
    private val viewModel: DriveViewModel,
) {
    suspend fun invoke() {
        runCatching {
            viewModel.isLoadingState.value = true
            // Suspends for 300 ms before the check, so a cancellation during this wait also lands
            // in onFailure.
            delay(300)
            viewModel.driveRepository.checkAvailable()
        }.onSuccess { available ->
            viewModel.isLoadingState.value = false
            if (available) {
                viewModel.postNavCommand(DriveActivatedNavCmd)
            } else {
                viewModel.showErrorDialog(R.string.err_something_wrong_try_again_later)
            }
        }.onFailure { t ->
            when (t) {
                is CancellationException -> {
                    // A cancellation with no cause is not reported, and the loading flag is left
                    // as it is. A cancellation wrapping a cause reports that cause instead.
                    val cause = t.cause
                    if (cause != null) {
                        viewModel.isLoadingState.value = false
                        viewModel.showError(viewModel.errorMessageHandler.handle(cause))
                    }
                }
                else -> {
                    viewModel.isLoadingState.value = false
                    viewModel.showError(viewModel.errorMessageHandler.handle(t))
                }
            }
        }
    }
}
