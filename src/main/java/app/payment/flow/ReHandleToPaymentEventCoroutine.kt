/*
 * Waits one second, then reposts eventId to paymentEvent. Other failures are dropped, but
 * cancellation is rethrown so the calling coroutine stops.
 */
package app.payment.flow

import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun PaymentsViewModel.reHandleToPaymentEventCoroutine(eventId: String) {
    runCatching {
        delay(1000)

        paymentEvent.postValue(eventId)
    }.onFailure { if (it is CancellationException) throw it }
}
