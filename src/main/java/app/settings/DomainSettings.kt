/*
 * Describes a domain endpoint with its platform, enabled flag, availability condition and version,
 * compared by identity since it is a plain class.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition

class DomainSettings(
        val apiUrl: String,
        val domain: String,
        val platform: String,
        val isEnabled: Boolean,
        val conditions: AvailabilityCondition,
        val version: Long
)
