/*
 * Describes a payment that could not be started as the analytics event initiate_payment_error. Its
 * parameters carry the error kind, the payment direction, the amount as plain text, the currency
 * and the payment id.
 */
package analyticsevents

import app.analytics2.AnalyticsEvent
import app.util.formatPlain
import com.welteza.app.model.Payment
import java.io.Serializable
import java.math.BigDecimal

/** A payment that could not be started (server, amount checks or account): the counterpart of InitiatePaymentSuccessEvent. */
data class InitiatePaymentErrorEvent(
    val errorType: ErrorType,
    val amount: BigDecimal,
    val payment: Payment,
    val currency: String
) : AnalyticsEvent() {

    /**
     * Each value is sent in lower case under error_type, so VALIDATION_ERROR is sent as
     * validation_error.
     */
    enum class ErrorType { API_ERROR, VALIDATION_ERROR, OTHER_ERROR }

    override val name = eventName

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "error_type" to errorType.name.lowercase(),
        "type" to payment.paymentDirection.name.lowercase(),
        "amount" to amount.formatPlain(),
        "currency" to currency,
        "payment_id" to payment.paymentId,
    )

    companion object {
        // This constant lets the event name be read without building an event.
        const val eventName = "initiate_payment_error"
    }
}
