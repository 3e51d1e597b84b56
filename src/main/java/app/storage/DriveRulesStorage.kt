/*
 * Records promo ids in a string-set preference, and isRuleNeeded returns true for any id that
 * saveDeviceId has not stored yet.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.DeviceIdStorage

class DriveRulesStorage(
    private val preferences: SharedPreferences,
): DeviceIdStorage {

    override fun saveDeviceId(promoId: String) {

        val rules = preferences.getStringSet(DRIVE_RULES_KEY, null) ?: emptySet()

        // Copies the set before adding, because the set returned by getStringSet must not be
        // changed in place.
        val newRules= rules.toMutableSet().apply {
            add(promoId)
        }
        preferences.edit().putStringSet(DRIVE_RULES_KEY, newRules).apply()
    }

    fun isRuleNeeded(promoId: String): Boolean {

        val rules = preferences.getStringSet(DRIVE_RULES_KEY, null) ?: return true

        return !rules.contains(promoId)
    }

    private companion object {
        const val DRIVE_RULES_KEY = "drive_is_need_show_rules"
    }
}
