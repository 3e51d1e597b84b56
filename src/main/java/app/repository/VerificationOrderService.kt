package app.repository

import com.welteza.app.model.VerificationOrder
import com.welteza.app.model.VerificationProcess

interface VerificationOrderService {
    /**
     * Both calls suspend and throw on failure.
     */
    suspend fun loadOrder(): VerificationProcess
    suspend fun submitOrder(order: VerificationOrder): Pair<String, String>
}
