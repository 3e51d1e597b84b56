/*
 * Receives the two selections made on a payment screen: a provider through its amount chip, and a
 * payment.
 */
package app.payment.callback

import com.welteza.app.model.Payment
import app.payment.list.AmountChipItem

interface PaymentCallbacks {
    fun onProviderSelected(item: AmountChipItem)
    fun onPaymentSelected(payment: Payment)
}
