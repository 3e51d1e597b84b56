/*
 * Refreshes the repository's events behind a loading state, then turns off the clear option and
 * requests a refresh one second later. Failures are shown as errors, except a cancellation with no
 * cause, which is dropped.
 */
package history2

import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

internal suspend fun HistoryTabsViewModel.wannaClearHistory() {
    kotlin.runCatching {
        setLoading(true)
        delay(300)
        historyRepository.refreshEvents()
    }.onSuccess {
        setLoading(false)
        canClearState.value = false
        delay(1000)
        eventsSender.onRefresh()
    }.onFailure { error ->
        // A cancellation is only reported through its cause
        val cause = if (error is CancellationException) error.cause else error
        if (cause != null) {
            setLoading(false)
            showError(errorMessageHandler.toErrorMessage(cause))
        }
    }
}
