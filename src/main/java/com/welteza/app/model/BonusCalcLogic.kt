/*
 * Defines the ways a bonus bet's possible win is computed from the stake amount and the
 * coefficient, and findImpl picks one of them by its text name.
 */
package com.welteza.app.model

import java.math.BigDecimal

sealed class BonusCalcLogic {
    abstract fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal

    /**
     * Возможный выигрыш равен сумме ставки.
     */
    object BonusSum : BonusCalcLogic() {
        /**
         * The coefficient is ignored here.
         */
        override fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal {
            return amount
        }
    }

    /**
     * Возможный выигрыш равен сумме ставки, умноженной на коэффициент.
     */
    object Default : BonusCalcLogic() {
        override fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal {
            // Multiplies in decimal arithmetic. For example, 100 × 1.5 gives 150.0.
            return amount.multiply(coefficient)
        }
    }

    /**
     * Возможный выигрыш без учёта суммы ставки.
     */
    object NetGain : BonusCalcLogic() {
        override fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal {
            // Subtracts the stake from the gross win; e.g. 100 × 1.5 = 150.0, minus 100 gives
            // 50.0.
            return amount.multiply(coefficient)
                .subtract(amount)
        }
    }

    companion object {
        /**
         * Matching ignores case. A null or unknown name yields null, so callers must choose their
         * own fallback.
         */
        fun findImpl(name: String?): BonusCalcLogic? {
            return when {
                name.equals("bonus_sum", ignoreCase = true) -> BonusSum
                name.equals("default", ignoreCase = true) -> Default
                name.equals("net_gain", ignoreCase = true) -> NetGain
                else -> null
            }
        }
    }
}
