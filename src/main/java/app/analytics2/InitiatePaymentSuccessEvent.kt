/*
 * Records a successfully started payment with its direction, amount, currency and payment
 * identity, resolving the payment name through the injected language settings each time parameters
 * are built.
 */
package app.analytics2

import app.util.formatPlain
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Payment
import java.io.Serializable
import java.math.BigDecimal

internal class InitiatePaymentSuccessEvent(
    val amount: BigDecimal,
    val payment: Payment,
    val currency: String
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable?>
        = mapOf(
            "type" to payment.paymentDirection.name.lowercase(),
            "amount" to amount.formatPlain(),
            "currency" to currency,
            "payment_id" to payment.paymentId,
            "payment_name" to payment.getPaymentName(KoinHelper.languageSettings).unwrap().ifBlank { null }
        )

    companion object {
        const val eventName = "initiate_payment_success"
    }
}
