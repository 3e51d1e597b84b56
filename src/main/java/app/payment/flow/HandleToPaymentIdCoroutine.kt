/*
 * Waits 250 ms, then posts paymentId to paymentEvent; runCatching swallows any failure, including
 * cancellation.
 */
package app.payment.flow

import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import kotlinx.coroutines.delay

suspend fun PaymentsViewModel.handleToPaymentIdCoroutine(paymentId: String) {
    runCatching {
        delay(250)

        paymentEvent.postValue(paymentId)
    }
}
