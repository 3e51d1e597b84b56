/*
 * Animates splash progress by writing 0 through 100 to pageIndex every 30 ms between two 300 ms
 * pauses, about 3.6 seconds (300 + 101 × 30 + 300 ms).
 */
package app.splash

import com.welteza.app.ui.splashFlow.SplashViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class ShowProgressCoroutine(
    private val splashViewModel: SplashViewModel
) {
    suspend fun run() {
        // Other failures are dropped, but a CancellationException is rethrown so cancelling the
        // caller still stops the loop.
        runCatching {
            delay(300)

            for (index in 0..100) {
                splashViewModel.pageIndex.value = index

                delay(30)
            }

            delay(300)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
