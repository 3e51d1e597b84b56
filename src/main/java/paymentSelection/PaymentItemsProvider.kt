/*
 * Declares the contract for building payment-picker rows: placeholder rows, ordered payment method
 * rows with a selection and enabled flag, and amount chip rows bounded by a payment.
 */
package paymentSelection

import com.welteza.app.model.LocalFavouritePayment
import com.welteza.app.model.Payment
import adapter.FlexibleItem
import java.math.BigDecimal

interface PaymentItemsProvider {
    fun getItems(): List<FlexibleItem>

    fun buildPaymentItems(
        selected: Payment,
        payments: List<Payment>,
        isDisabled: Boolean,
        localFavouritePayment: LocalFavouritePayment,
    ): ArrayList<FlexibleItem>

    fun buildAmountItems(
        payment: Payment,
        isDisabled: Boolean,
        savedAmounts: List<BigDecimal>,
    ): ArrayList<FlexibleItem>
}
