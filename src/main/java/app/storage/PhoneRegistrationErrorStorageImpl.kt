/*
 * Keeps one boolean flag per phone in SharedPreferences, keyed by the phone's hashCode. save sets
 * it to true, add removes it, and contains reads it with false as the default.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.StringSetStorage

class PhoneRegistrationErrorStorageImpl(private val preferences: SharedPreferences) : StringSetStorage {

    override fun contains(phone: String): Boolean {
        val key = buildErrorKey(phone)
        val isNegative = preferences.getBoolean(key, false)
        return isNegative
    }

    override fun add(phone: String) {
        preferences.edit().remove(buildErrorKey(phone)).apply()
    }

    override fun save(phone: String) {
        preferences.edit().putBoolean(buildErrorKey(phone), true).apply()
    }

    private fun buildErrorKey(phone: String): String = "registration_error_attempt_phone_${phone.hashCode()}"
}
