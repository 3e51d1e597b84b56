package app.livechat2

import model.PaymentDirection
import r10.t0_2
import java.math.BigDecimal

interface BalanceLimitStorage {
    fun setLimit(balanceLimit: BigDecimal, paymentDirection: PaymentDirection)
    /**
     * limitFlow is star-projected while balanceFlow is typed as BigDecimal.
     */
    val depositAmounts: t0_2<List<BigDecimal>>
    val withdrawalAmounts: t0_2<List<BigDecimal>>
}
