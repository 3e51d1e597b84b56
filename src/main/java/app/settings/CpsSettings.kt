/*
 * Groups identity settings, an availability condition and registration document settings in one
 * holder.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition

class CpsSettings(
    val identSettings: IdentSettings,
    val cpsDevConditions: AvailabilityCondition,
    val registrationSettings: CpsRegistrationSettings
)
