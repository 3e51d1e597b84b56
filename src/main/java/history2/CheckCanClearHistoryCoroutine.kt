/*
 * Shows the cached value while the repository's availability check runs, then stores its answer;
 * any failure except a plain cancellation sets false.
 */
package history2

import kotlinx.coroutines.CancellationException

internal suspend fun HistoryTabsViewModel.checkCanClearHistoryCoroutine(cachedValue: Boolean) {
    val attemptEnabledValue = cachedValue

    val flag = try {
        // Written before the call, so this value stays visible while the check is pending.
        canClearState.value = attemptEnabledValue

        historyRepository.isAvailable()
    } catch (throwable: Throwable) {
        // A plain cancellation keeps the current value
        if (throwable !is CancellationException || throwable.cause != null) {
            canClearState.value = false
        }
        return
    }

    canClearState.value = flag
}
