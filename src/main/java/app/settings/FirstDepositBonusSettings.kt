/*
 * Immutable first-deposit bonus settings; amounts use BigDecimal for exact decimal values.
 */
package app.settings

import java.math.BigDecimal

data class FirstDepositBonusSettings(
    val enabled: Boolean,
    val bonusPart: BigDecimal,
    val currencyId: Int,
    val maxBonusAmount: BigDecimal,
    val minDepositAmount: BigDecimal
)
