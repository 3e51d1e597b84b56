/*
 * Maps screens and sport ids to strings and gates event sending with a condition.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition

data class OneSignalSettings(
    val availableScreensMap: Map<String, String>,
    val availableSportIdsMap: Map<Int, String>,
    val sendingEventsAvailableConditions: AvailabilityCondition,
)
