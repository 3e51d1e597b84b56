/*
 * Waits 250 ms, then posts the one-off first-load Event; runCatching swallows any failure,
 * including cancellation.
 */
package app.payment.flow

import com.welteza.app.model.Event
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import kotlinx.coroutines.delay

suspend fun PaymentsViewModel.firstLoadFlagCoroutine() {
    runCatching {
        delay(250)

        firstLoadEvent.postValue(Event)
    }
}
