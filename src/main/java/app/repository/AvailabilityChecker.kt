package app.repository

import model.TransactionsPage
import model.Transaction

interface AvailabilityChecker {
    /**
     * Both calls suspend; loadPage returns the page, checkAvailability always returns a
     * Boolean.
     */
    suspend fun checkAvailability(transaction: Transaction): Boolean
    suspend fun loadPage(id: Int): TransactionsPage
}
