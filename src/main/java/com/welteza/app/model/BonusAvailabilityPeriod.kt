/*
 * Models how long a bonus stays available: either without limit, or bounded by a Period.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
sealed class BonusAvailabilityPeriod : java.io.Serializable {
    @Serializable
    object Unlimited : BonusAvailabilityPeriod()

    @Serializable
    data class Limited(val period: Period) : BonusAvailabilityPeriod()
}
