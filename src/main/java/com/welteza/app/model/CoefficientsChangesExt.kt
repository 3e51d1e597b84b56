/*
 * Works out which way a coefficient moved. applyData folds a new coefficient into an earlier
 * CoefficientsChanges for the same id. The two calculateChangeDirection functions compare two
 * Stake objects matched by apid, and they differ in how null stakes and equality are handled.
 */
package com.welteza.app.model

import model.Coefficient
import model.Stake

fun CoefficientsChanges?.applyData(
    id: String,
    coefficient: Coefficient
): CoefficientsChanges {
    return when {
        this == null -> CoefficientsChanges.nothingChanged(
            id = id,
            coefficient = coefficient
        )
        // A different id starts fresh. For example, a prior id "A" called with "B" gives NOTHING,
        // with both values set to the new coefficient.
        this.id != id -> CoefficientsChanges.nothingChanged(
            id = id,
            coefficient = coefficient
        )
        // An unchanged coefficient returns the receiver as is, so an earlier UP or DOWN survives
        // repeated updates.
        this.currentCoefficient == coefficient -> this
        // For example, current 1.5 and new 1.8 give UP, with 1.5 kept as previous.
        coefficient.valueBigDecimal > this.currentCoefficient.valueBigDecimal -> {
            CoefficientsChanges(
                id = id,
                changeDirection = ChangeDirection.UP,
                currentCoefficient = coefficient,
                previousCoefficient = this.currentCoefficient
            )
        }
        // Values that are equal by compareTo but unequal as Coefficient, such as a differing
        // scale, fall through to else and keep the receiver.
        coefficient.valueBigDecimal < this.currentCoefficient.valueBigDecimal -> {
            CoefficientsChanges(
                id = id,
                changeDirection = ChangeDirection.DOWN,
                currentCoefficient = coefficient,
                previousCoefficient = this.currentCoefficient
            )
        }
        else -> this
    }
}

/**
 * Returns null when either stake is missing, and NOTHING when the apids differ.
 */
fun calculateChangeDirection(oldStake: Stake?, newStake: Stake?): ChangeDirection? {
    return when {
        oldStake == null || newStake == null -> {
            null
        }
        oldStake.apid != newStake.apid -> {
            ChangeDirection.NOTHING
        }
        // compareTo ignores scale: 1.8 against 1.80 counts as no change here.
        newStake.coefficient.valueBigDecimal.compareTo(oldStake.coefficient.valueBigDecimal) == 0 -> {
            ChangeDirection.NOTHING
        }
        newStake.coefficient.valueBigDecimal > oldStake.coefficient.valueBigDecimal -> {
            ChangeDirection.UP
        }
        newStake.coefficient.valueBigDecimal < oldStake.coefficient.valueBigDecimal -> {
            ChangeDirection.DOWN
        }
        else -> {
            null
        }
    }
}

/**
 * Uses the same comparison but never returns null: a missing stake gives NOTHING.
 */
fun calculateChangeDirection2(oldStake: Stake?, newStake: Stake?): ChangeDirection {
    return when {
        oldStake == null || newStake == null -> {
            ChangeDirection.NOTHING
        }
        oldStake.apid != newStake.apid -> {
            ChangeDirection.NOTHING
        }
        // BigDecimal equality counts scale, so 1.8 against 1.80 fails this check. It then passes
        // neither the greater-than nor the less-than test and still ends at NOTHING.
        newStake.coefficient.valueBigDecimal == oldStake.coefficient.valueBigDecimal -> {
            ChangeDirection.NOTHING
        }
        newStake.coefficient.valueBigDecimal > oldStake.coefficient.valueBigDecimal -> {
            ChangeDirection.UP
        }
        newStake.coefficient.valueBigDecimal < oldStake.coefficient.valueBigDecimal -> {
            ChangeDirection.DOWN
        }
        else -> {
            ChangeDirection.NOTHING
        }
    }
}
