/*
 * Reports a payment method click with its direction, id and name in the current language settings.
 */
package app.analytics2

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Payment
import java.io.Serializable

class PaymentMethodClickEvent(
    val payment: Payment,
) : AnalyticsEvent() {

    override val name = "click_payment_method"

    /**
     * The direction name is lowercased; a blank payment name becomes null and is therefore left
     * out of the sent values.
     */
    override fun getParameters() = mapOf<String, Serializable?>(
        "type" to payment.paymentDirection.name.lowercase(),
        "payment_id" to payment.paymentId,
        "payment_name" to payment.getPaymentName(KoinHelper.languageSettings).unwrap().ifBlank { null },
    )
}
