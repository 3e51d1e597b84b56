/*
 * Describes one payment by id, with optional lower and upper amounts and an optional account list.
 */
package app.verification3

import java.math.BigDecimal

data class Payment2(
    val id: String,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val accounts: List<PaymentAccount>?,
)
