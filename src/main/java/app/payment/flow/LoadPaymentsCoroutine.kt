/*
 * Loads the payment list for the configured direction and publishes loading, success or error
 * through paymentsResource. On success it sets selectedPayment only when none is chosen, and it
 * prefers initPaymentId only on the first such selection. It then launches delayed follow-ups that
 * post the matched id and the first-load event. initialSelectionDone and isFirstLoad make these
 * steps one-shot across repeated calls.
 */
package app.payment.flow

import com.welteza.app.model.Payment
import com.welteza.app.model.Resource
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import model.PaymentDirection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PaymentsViewModel.loadPaymentsCoroutine() {
    runCatching {
        paymentsResource.value = Resource.loading()

        delay(300)

        // A null list becomes empty, so selectedPayment may end up null. Deposit loads also run
        // flagSource.loadEnabled.
        paymentProcessor.loadPayments(paymentsSettings.paymentDirection).orEmpty().also {
            if (paymentsSettings.paymentDirection == PaymentDirection.DEPOSIT) {
                flagSource.loadEnabled()
            }
        }
    }.onSuccess { payments ->
        // selectedPayment is set only if it was not set before.
        var needToHandleId: String? = null
        if (selectedPayment.value == null) {
            // If initPaymentId matches nothing, needToHandleId stays null and the first payment is
            // selected instead.
            if (!initialSelectionDone) {
                initialSelectionDone = true
                val findPayment: Payment? = payments.find { it.paymentId == paymentsSettings.initPaymentId }
                needToHandleId = findPayment?.paymentId

                selectedPayment.value = findPayment ?: payments.firstOrNull()
            } else {
                selectedPayment.value = payments.firstOrNull()
            }
        }
        // Success is published after the selection, so observers see selectedPayment already set.
        paymentsResource.value = Resource.success(payments)

        needToHandleId?.let {
            launch {
                handleToPaymentIdCoroutine(it)
            }
        }

        if (isFirstLoad) {
            isFirstLoad = false
            launch {
                firstLoadFlagCoroutine()
            }
        }
    }.onFailure { exception ->
        if (exception is CancellationException) {
            exception.cause?.let { throwable ->
                paymentsResource.value = Resource.error(throwable)
            }
            return@onFailure
        }
        paymentsResource.value = Resource.error(exception)
    }
}
