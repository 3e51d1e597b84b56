/*
 * Holds an identification method together with its errors as a serializable value, and derives
 * from those errors the MelraVexState to show.
 */
package com.welteza.app.model

import app.verification3.IdentMethod
import app.verification3.IdentificationError
import app.verification3.OrderRejectionReason
import java.io.Serializable

data class MelraVexBundle(
    val identMethod: IdentMethod?,
    val identificationError: List<IdentificationError>?
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode and toString ignore it; copy runs init again and
     * recomputes it from the copied errors.
     */
    val melraVexState: MelraVexState

    init {
        melraVexState = run {
            // Побеждает последняя распознанная причина отказа
            var result = MelraVexState.COMMON

            // For example, reasons [PASSPORT_INVALID, unrecognised, TIMEOUT] give TIMEOUT, while a
            // null or empty list leaves COMMON.
            identificationError?.forEach {
                val state = when (it.orderRejectionReason) {
                    OrderRejectionReason.TIMEOUT -> MelraVexState.TIMEOUT
                    OrderRejectionReason.PASSPORT_INVALID -> MelraVexState.PASSPORT_INVALID
                    OrderRejectionReason.INCORRECT_PERSONAL_DATA -> MelraVexState.INCORRECT_PERSONAL_DATA
                    else -> null
                }

                if (state != null) {
                    result = state
                }
            }

            result
        }
    }
}
