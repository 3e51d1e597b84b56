/*
 * Runs one subscribe attempt. It raises the busy flag, waits one second and clears the session. On
 * success it lowers the flag and reports an ON_REVIEW status.
 */
package app.args.btnotsubscribed

import app.model2.BetaTestStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun wannaSubscribe(vm: NotSubscribedViewModel) {
    // Any throwable from the block is caught here, including a cancellation of the delay.
    runCatching {
        vm.run {
            isSubscribing.value = true
            delay(1_000)
            betaTestRepository.clearSession()
        }
    }.onSuccess {
        vm.run {
            isSubscribing.value = false

            betaTestRepository.onSessionEvent(0L, BetaTestStatus.ON_REVIEW)
        }
    }.onFailure {
        // A cancellation is shown only when it carries a cause, and then the cause's message is
        // shown rather than the cancellation's.
        if (it is CancellationException) {
            if (it.cause != null) {
                vm.run {
                    isSubscribing.value = false
                    showError(errorMessageHandler.toErrorMessage(it.cause!!))
                }
            }
        } else {
            vm.run {
                isSubscribing.value = false
                showError(errorMessageHandler.toErrorMessage(it))
            }
        }
    }
}
