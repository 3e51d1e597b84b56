/*
 * Declares suspending payment calls: a nullable Payment list per PaymentDirection, and a Float fee
 * for a method and Payment. Processing accepts a null account and returns a Serializable or null.
 */
package app.repository

import app.verification3.PaymentAccount
import com.welteza.app.model.Payment
import java.io.Serializable
import model.PaymentDirection

interface PaymentProcessor {
    suspend fun loadPayments(direction: PaymentDirection): List<Payment>?
    suspend fun calculateFee(method: String, payment: Payment): Float
    suspend fun processPayment(amount: Float, phone: String, payment: Payment, account: PaymentAccount?): Serializable?
}
