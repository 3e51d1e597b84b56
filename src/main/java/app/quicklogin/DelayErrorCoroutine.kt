/*
 * Suspend extension that keeps the pin in its error state for one second. It then sets the status
 * back to NORMAL, clears the code and posts the state.
 */
package app.quicklogin

import com.welteza.app.widget.PinCodeView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

@Suppress("SuspendFunctionOnCoroutineScope")
suspend fun QuickLoginViewModel.delayError() {
    runCatching { delay(1000L) }
        .onSuccess {
            pinState.pinStatus = PinCodeView.ViewState.Status.NORMAL
            pinState.pinCode = ""
            postState()
        }
        .onFailure { e ->
            if (e is CancellationException && e.cause == null) {
                // Игнорируем просто отмену
            } else {
                // Any other failure, including a cancellation that carries a cause, still resets
                // the pin so it does not remain in ERROR.
                pinState.pinStatus = PinCodeView.ViewState.Status.NORMAL
                pinState.pinCode = ""
                postState()
            }
        }
}
