package app.repository

import java.io.Serializable
import model.Transaction

interface AvailabilityChecker {
    /**
     * Both calls suspend; loadPage may return null, while checkAvailability always returns a
     * Boolean.
     */
    suspend fun checkAvailability(transaction: Transaction): Boolean
    suspend fun loadPage(id: Int): Serializable?
}
