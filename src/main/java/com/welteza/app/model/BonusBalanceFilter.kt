/*
 * Decides whether a bonus may fund a bet. One filter variant exists per bet type, and isAllowed is
 * asked about each Bonus in turn.
 */
package com.welteza.app.model

import model.BonusAllowed
import model.Coefficient
import model.Stake
import app.util.containsAny

sealed class BonusBalanceFilter {
    abstract fun isAllowed(bonusBonus: Bonus): Boolean

    data class ForExpressBet(private val coefficientWithBonus: Coefficient) : BonusBalanceFilter() {
        override fun isAllowed(bonusBonus: Bonus): Boolean {
            return when (bonusBonus) {
                is Bonus.ServerBonus -> {
                    // A server bonus passes only if containsAny finds EXPRESS or
                    // ORDINAR_AND_EXPRESS among its allowed kinds and the combined coefficient
                    // reaches the bonus minimum; e.g. 2.5 against a minimum of 2.0 passes, 1.8
                    // fails, and an equal value passes.
                    bonusBonus.allowed.containsAny(
                        BonusAllowed.EXPRESS,
                        BonusAllowed.ORDINAR_AND_EXPRESS
                    ) && coefficientWithBonus.value >= bonusBonus.minCoefficient.value
                }
                is Bonus.LocalBonus -> {
                    // Local bonuses are never accepted for express bets.
                    false
                }
            }
        }
    }

    data class ForOrdinarBet(private val stake: Stake) : BonusBalanceFilter() {
        override fun isAllowed(bonusBonus: Bonus): Boolean {
            return when (bonusBonus) {
                is Bonus.ServerBonus -> {
                    // Same rule as for express bets, but with single-bet permissions and the
                    // coefficient of the one stake.
                    bonusBonus.allowed.containsAny(
                        BonusAllowed.ORDINAR,
                        BonusAllowed.ORDINAR_AND_EXPRESS
                    ) && stake.coefficient.value >= bonusBonus.minCoefficient.value
                }
                is Bonus.LocalBonus -> {
                    // Local bonuses are rejected here too, so only server bonuses can pass any
                    // filter.
                    false
                }
            }
        }
    }

    object ForSystemBet : BonusBalanceFilter() {
        override fun isAllowed(bonusBonus: Bonus): Boolean {
            // с бонусным балансом системные ставки запрещены
            return false
        }
    }
}
