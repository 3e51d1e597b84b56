/*
 * Sets the controller's status state from computeStatus every 500 ms until the coroutine is
 * cancelled. Other failures are swallowed, so polling goes on.
 */
package app.contract

import com.welteza.app.other.ApkDownloadController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class ApkStatusPoller(
    private val controller: ApkDownloadController,
) {
    suspend fun poll() {
        while (true) {
            runCatching {
                controller.statusState.value = controller.computeStatus()
            }.onFailure { if (it is CancellationException) throw it }
            delay(500)
        }
    }
}
