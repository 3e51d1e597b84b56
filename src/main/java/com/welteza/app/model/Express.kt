/*
 * Describes an express bet: an optional maximum stake, a base coefficient, the bonus strategy and
 * the coefficient after the bonus. The strategy is a sealed hierarchy of two bonus kinds, each
 * carrying a multiplier enum, and two objects for which hasBonus is false.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal
import model.Coefficient

data class Express(
    val maxBet: BigDecimal?,
    val coefficient: Coefficient,
    val bonusStrategy: BonusStrategy,
    val coefficientWithBonus: Coefficient,
) : Serializable {

    /**
     * Computed once at construction; since this when is an exhaustive expression over a sealed
     * class, a new strategy subclass will not compile until it is handled here.
     */
    val hasBonus: Boolean = when (bonusStrategy) {
        is BonusStrategy.Classic -> true
        is BonusStrategy.Extra -> true
        BonusStrategy.NotEnoughItems -> false
        BonusStrategy.InsufficientCoefficient -> false
    }

    sealed class BonusStrategy : Serializable {
        object NotEnoughItems : BonusStrategy()

        object InsufficientCoefficient : BonusStrategy()

        data class Classic(val multiplier: Multiplier) : BonusStrategy() {
            enum class Multiplier { TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN }
        }

        data class Extra(val multiplier: Multiplier) : BonusStrategy() {
            enum class Multiplier {
                FIFTEEN,
                TWENTY,
                THIRTY,
                FORTY,
                FIFTY,
                SIXTY,
                SEVENTY,
                EIGHTY,
                NINETY,
                ONE_HUNDRED
            }
        }
    }

    companion object {
        /**
         * Built from strings so each BigDecimal holds the exact decimal value and scale.
         */
        val MIN_COEFFICIENT_FOR_EXTRA = BigDecimal("1.3")

        val MIN_BONUS_COEFFICIENT = BigDecimal("2.5")
    }
}
