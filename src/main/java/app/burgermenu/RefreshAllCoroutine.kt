/*
 * Sets the view model's loading flag, then starts two repository calls and a 300 ms delay as
 * concurrent async jobs in the given scope, and waits for all three. The flag is cleared once they
 * finish, or when the wait fails, except on a cancellation that has no cause.
 */
package app.burgermenu

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class RefreshAllCoroutine(
    private val viewModel: BurgerMenuViewModel,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.isLoading.value = true

            val refreshUserJob = scope.async { viewModel.userRepository.requestData() }
            val refreshBalanceJob = scope.async { viewModel.userRepository.loadUser() }
            // keeps the loading state for at least 300 ms
            val commonMinDelayJob = scope.async { delay(300L) }

            // Join waits without rethrowing a job's failure, so the wait lasts as long as the
            // slowest job and never less than 300 ms.
            refreshUserJob.join()
            refreshBalanceJob.join()
            commonMinDelayJob.join()
        } catch (ex: Throwable) {
            // a plain cancellation leaves the loading state untouched
            if (ex !is CancellationException || ex.cause != null) {
                viewModel.isLoading.value = false
            }
            return
        }
        viewModel.isLoading.value = false
    }
}
