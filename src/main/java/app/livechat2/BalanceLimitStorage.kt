/*
 * Sets a balance limit for a PaymentDirection and exposes the deposit and withdrawal amount lists
 * as StateFlows.
 */
package app.livechat2

import model.PaymentDirection
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

interface BalanceLimitStorage {
    fun setLimit(balanceLimit: BigDecimal, paymentDirection: PaymentDirection)
    val depositAmounts: StateFlow<List<BigDecimal>>
    val withdrawalAmounts: StateFlow<List<BigDecimal>>
}
