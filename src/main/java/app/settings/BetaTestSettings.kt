/*
 * Holds beta-test switches, availability conditions and optional developer-contact and
 * update-subscription links.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

data class BetaTestSettings(
    val enabled: Boolean,
    val conditions: AvailabilityCondition,
    val contactDevelopersUrl: String?,
    val subscribeToUpdatesUrl: String?
) : Serializable {
    companion object {
        /**
         * DEFAULT keeps beta disabled, uses the default availability condition and leaves both
         * links null.
         */
        @JvmField
        val DEFAULT = BetaTestSettings(
            enabled = false,
            conditions = AvailabilityCondition.default,
            contactDevelopersUrl = null,
            subscribeToUpdatesUrl = null,
        )
    }
}
