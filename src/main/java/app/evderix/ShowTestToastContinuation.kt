/*
 * Waits delayMillis, then posts a toast command whose text includes that delay.
 */
package app.evderix

import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

// Any failure other than cancellation is swallowed.
suspend fun BranoRelViewModel.showTestToast(delayMillis: Long) {
    runCatching {
        delay(delayMillis)
        postNavCommand(ToastNavCmd("Test toast by error id TEST_ERROR_ID delay = $delayMillis"))
    }.onFailure { if (it is CancellationException) throw it }
}
