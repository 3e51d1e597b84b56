package app.repository

import com.welteza.app.model.VerificationOrder
import com.welteza.app.model.VerificationProcess

interface VerificationOrderService {
    /**
     * Both calls suspend and may return null, so each result needs a check.
     */
    suspend fun loadOrder(): VerificationProcess?
    suspend fun submitOrder(order: VerificationOrder): Pair<String, String>?
}
