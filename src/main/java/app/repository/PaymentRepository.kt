package app.repository

import model.MatchWithStakes
import kotlinx.coroutines.flow.StateFlow

import java.io.Serializable

/**
 * setPaymentAmount takes a String, so the amount arrives unparsed; submitPayment returns the
 * matches found.
 */
interface PaymentRepository {
    fun getPaymentFlow(): StateFlow<*>
    fun setPaymentMethod(currency: String)
    fun setPaymentAmount(amount: String)
    suspend fun submitPayment(paymentRequest: String): List<MatchWithStakes>
    fun resetPayment()
}
