package app.repository

import com.welteza.app.model.VerificationOrder
import java.io.Serializable

interface VerificationOrderService {
    /**
     * Both calls suspend and may return null, so each result needs a check.
     */
    suspend fun loadOrder(): Serializable?
    suspend fun submitOrder(order: VerificationOrder): Serializable?
}
