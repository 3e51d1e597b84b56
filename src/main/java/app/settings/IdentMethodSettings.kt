/*
 * Immutable settings value where url and redirectUrl are nullable, so callers must handle their
 * absence.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.WebDisplayType

data class IdentMethodSettings(
    val url: String?,
    val enabled: Boolean,
    val conditions: AvailabilityCondition,
    val redirectUrl: String?,
    val webDisplayType: WebDisplayType,
)
