/*
 * Applies a promo string through the view model's repository while loading is shown. On success it
 * clears loading; on failure it clears loading and shows the message built by the view model's
 * error handler.
 */
package app.linktv

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal class HandleDataCoroutine(
    private val viewModel: LinkTvViewModel,
    private val data: String,
) {

    suspend fun run() {
        runCatching {
            viewModel.setLoading(true)
            // The 300 ms pause runs inside runCatching, so a cancellation during it goes to
            // onFailure like any thrown error.
            delay(300)
            viewModel.linkTvRepository.applyPromo(data)
        }
            .onSuccess {
                viewModel.setLoading(false)
            }
            .onFailure {
                // A cancellation caused by another failure still reports that failure
                val throwable = if (it is CancellationException) it.cause ?: return@onFailure else it
                viewModel.setLoading(false)
                val error = viewModel.errorMessageHandler.handle(throwable)
                viewModel.showError(error)
            }
    }
}
