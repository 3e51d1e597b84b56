/*
 * Runs when the countdown ends: it reloads the user once per view model and clears the countdown
 * text, while isRefreshing tracks the reload.
 */
package bonuschest.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

internal class CountDownStarter(private val viewModel: SbaBonusViewModel) : () -> Unit {

    override fun invoke() {
        // Refreshes the user only once
        if (viewModel.countDownStarted.not()) {
            viewModel.countDownStarted = true
            viewModel.launch {
                try {
                    viewModel.isRefreshing.value = true
                    viewModel.userRepository.requestData()
                    viewModel.isRefreshing.value = false
                } catch (throwable: Throwable) {
                    // A plain cancellation with no cause leaves isRefreshing as it is; any other
                    // failure resets it so the button stops loading.
                    if (throwable !is CancellationException || throwable.cause != null) {
                        viewModel.isRefreshing.value = false
                    }
                }
            }
            // This is set right after the launch, without waiting for the request to finish.
            viewModel.leftTimeText.value = ""
        }
    }
}
