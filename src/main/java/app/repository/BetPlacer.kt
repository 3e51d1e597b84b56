/*
 * Declares one suspend call taking a nullable Int, a URL, a unit and a BigDecimal amount.
 */
package app.repository

import java.math.BigDecimal

interface BetPlacer {
    suspend fun placeBet(intent: Int?, url: String, unit: Int, amount: BigDecimal)
}
