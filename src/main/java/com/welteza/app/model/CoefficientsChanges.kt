/*
 * Holds one id's latest coefficient change: its direction plus the current and previous values.
 */
package com.welteza.app.model

import model.Coefficient
import java.io.Serializable

data class CoefficientsChanges(
    val id: String,
    val changeDirection: ChangeDirection,
    val currentCoefficient: Coefficient,
    val previousCoefficient: Coefficient
) : Serializable {

    companion object {
        /**
         * This is the baseline state: direction NOTHING, with current and previous set to the same
         * coefficient.
         */
        fun nothingChanged(id: String, coefficient: Coefficient): CoefficientsChanges {
            return CoefficientsChanges(
                id = id,
                changeDirection = ChangeDirection.NOTHING,
                currentCoefficient = coefficient,
                previousCoefficient = coefficient
            )
        }
    }
}
