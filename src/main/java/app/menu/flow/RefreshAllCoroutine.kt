/*
 * Runs both user-repository requests concurrently, raising isLoadingState before they start and
 * lowering it only after both requests and a 300 ms timer finish.
 */
package app.menu.flow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun MenuViewModel.refreshAll() {
    coroutineScope {
        try {
            isLoadingState.value = true

            val refreshUserJob = async {
                userRepository.requestData()
            }

            val refreshBalanceJob = async {
                userRepository.loadUser()
            }

            // keeps the refreshing state for at least 300 ms
            val minDelayJob = async {
                delay(300)
            }

            refreshUserJob.await()
            refreshBalanceJob.await()
            minDelayJob.await()

            isLoadingState.value = false
        } catch (e: Throwable) {
            // Cancellation with no cause leaves isLoadingState as it is; any other error clears
            // it. Neither case rethrows the error.
            if (e is CancellationException && e.cause == null) {
                // just skip
            } else {
                isLoadingState.value = false
            }
        }
    }
}
