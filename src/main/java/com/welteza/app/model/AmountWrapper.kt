package com.welteza.app.model

import java.math.BigDecimal

import app.uicore.UserRounder

/**
 * Pairs a BigDecimal amount with its display string.
 */
data class AmountWrapper(val amountBd: BigDecimal, val amountStr: String) {

    companion object {
        /**
         * Rounds first and then formats that rounded value, so amountStr matches amountBd; null is
         * passed as the first argument to both calls.
         */
        fun createFrom(amountBd: BigDecimal, userRounder: UserRounder) = UserRounder.run {
            val amountBdRounded = userRounder.roundValue(null, amountBd)
            AmountWrapper(amountBdRounded, userRounder.toRoundedString(null, amountBdRounded))
        }
    }
}
