/*
 * Contract converting payment methods into app Payment items for one direction.
 */
package app.mapper

import com.welteza.app.model.Payment
import model.PaymentDirection
import app.verification3.Payment2

interface PaymentMapper {
    fun mapPayments(paymentMethods: List<Payment2>, type: PaymentDirection) : List<Payment>
}
