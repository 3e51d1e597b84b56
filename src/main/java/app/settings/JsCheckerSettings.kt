/*
 * Decides whether the JS checker may run: it needs a non-blank url and the enabled flag, and only
 * then consults the availability conditions.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

data class JsCheckerSettings (
    val url: String?,
    val isEnabled: Boolean,
    val conditions: AvailabilityCondition
    ) : Serializable {
    /**
     * Recomputed on every read, so conditions.check() runs again each time.
     */
    val isAvailable: Boolean
        get() {
            if (!url.isNullOrBlank() && isEnabled) {
                return conditions.check()
            }
            return false
        }
}
