package app.repository

import model.MatchWithStakes
import r10.t0_2

import java.io.Serializable

/**
 * setPaymentAmount takes a String, so the amount arrives unparsed; submitPayment returns the
 * matches found.
 */
interface PaymentRepository {
    fun getPaymentFlow(): t0_2<*>
    fun setPaymentMethod(currency: String)
    fun setPaymentAmount(amount: String)
    suspend fun submitPayment(paymentRequest: String): List<MatchWithStakes>
    fun resetPayment()
}
