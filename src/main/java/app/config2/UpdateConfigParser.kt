/*
 * Overlays an update-config map on a CpsRegistrationSettings.Document. url, version and is_force
 * are taken from the map where they convert and from default otherwise. A null map returns default
 * unchanged.
 */
package app.config2

import app.settings.CpsRegistrationSettings
import app.util.toBoolean
import app.util.toStringOrNull

object UpdateConfigParser {

    fun parseUpdateConfig(map: Map<Any, Any>?, default: CpsRegistrationSettings.Document): CpsRegistrationSettings.Document {
        if (map == null) return default

        val url = map["url"].toStringOrNull() ?: default.url
        val version = map["version"].toStringOrNull() ?: default.version
        val isForce = map["is_force"].toBoolean() ?: default.isForce

        return CpsRegistrationSettings.Document(
            url = url,
            version = version,
            isForce = isForce,
        )
    }
}

/** The receiver form of UpdateConfigParser.parseUpdateConfig that the settings parser uses. */
fun Map<Any, Any>?.setOrDefaultIfNull(default: CpsRegistrationSettings.Document): CpsRegistrationSettings.Document =
    UpdateConfigParser.parseUpdateConfig(this, default)
