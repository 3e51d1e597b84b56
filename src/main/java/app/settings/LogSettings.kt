/*
 * Holds logging settings: a key, the message format config, an enabled flag and the availability
 * conditions.
 */
package app.settings

import app.logging.HttpLogEntry
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.KoinHelper
import java.io.Serializable

data class LogSettings(
    val key: String?,
    val config: HttpLogEntry.FormMessageConfig,
    val isEnabled: Boolean,
    val conditions: AvailabilityCondition
) : Serializable {
    /**
     * When notifications are enabled, logging is available even if isEnabled is false. Otherwise
     * conditions.check() runs only when isEnabled is true.
     */
    val isAvailable: Boolean
        get() = KoinHelper.flagsStorage.isNotificationsEnabled() || (isEnabled && conditions.check())

}
