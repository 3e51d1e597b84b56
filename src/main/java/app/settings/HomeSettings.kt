/*
 * Immutable data class holding an enabled flag, availability conditions and two more boolean
 * options.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition

data class HomeSettings(
    val enabled: Boolean,
    val conditions: AvailabilityCondition,
    val useCachedMain: Boolean,
    val liveReplacing: Boolean
)
