/*
 * Builds the app's SecuritySettings from a Base64-encoded JSON string resource, decoded as UTF-8
 * and parsed with kotlinx.serialization. Any failure in resource lookup, decoding or parsing is
 * caught as Throwable, and loadSettings returns defaultSettings instead of throwing.
 */
package app.config2

import android.app.Application
import android.util.Base64
import com.welteza.app.bet.R
import com.welteza.app.model.ApiSign
import app.settings.AdditionalSecuritySettings
import app.settings.SecuritySettings
import kotlinx.serialization.json.Json

object SecuritySettingsLoader {

    val defaultSettings = SecuritySettings(
        apiSign = ApiSign("", ""),
        adminRSAKey = null,
        adminApiSecret = "",
        apiRsaPublicKey = null,
        configApiSecret = "",
        additionalSecuritySettings = AdditionalSecuritySettings.EMPTY
    )

    fun loadSettings(application: Application): SecuritySettings {
        return try {
            val settingsModelBase64 = application.getString(R.string.security_settings_model)
            // Flag 0 is Base64.DEFAULT.
            val settingsModelJson = Base64.decode(settingsModelBase64, 0).toString(charset = Charsets.UTF_8)
            Json.decodeFromString(SecuritySettings.serializer(), settingsModelJson)
        } catch (e: Throwable) {
            return defaultSettings
        }
    }
}
