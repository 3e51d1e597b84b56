/*
 * Records that a password check passed and answers whether one is still required. Per-install
 * approvals go to SharedPreferences, and per-session ones go to an in-memory map that lasts as
 * long as this instance.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.CheckPasswordStorage
import com.welteza.app.model.CheckPasswordTo

class CheckPasswordStorageImpl(
    private val preferences: SharedPreferences
) : CheckPasswordStorage {

    private val sessionWasAllowed by lazy { LinkedHashMap<String, Boolean>() }

    override fun saveCheckPassword(checkPasswordTo: CheckPasswordTo) {
        if (checkPasswordTo.needPasswordOncePerInstall) {
            preferences.edit()
                .putBoolean(checkPasswordTo.wasAllowedKey, true)
                .apply()
        }

        if (checkPasswordTo.needPasswordOncePerSession) {
            sessionWasAllowed[checkPasswordTo.wasAllowedKey] = true
        }
    }

    override fun hasCheckPassword(checkPasswordTo: CheckPasswordTo): Boolean {
        return when {
            // Returns true while a password is still needed. The per-install flag wins when both
            // are set, and with neither flag set a password is never required.
            checkPasswordTo.needPasswordOncePerInstall -> {
                val wasAllowed = preferences.getBoolean(checkPasswordTo.wasAllowedKey, false)
                !wasAllowed
            }
            checkPasswordTo.needPasswordOncePerSession -> {
                val wasAllowed = sessionWasAllowed[checkPasswordTo.wasAllowedKey] == true
                !wasAllowed
            }
            else -> {
                false
            }
        }
    }
}
