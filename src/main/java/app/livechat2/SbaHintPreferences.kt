/*
 * Persists, for each logged-in user, whether a hint should still show, as a SharedPreferences
 * boolean under a key built from the user's login.
 */
package app.livechat2

import android.content.SharedPreferences
import app.repository.UserRepository2
import app.repository.getUser
import app.repository.impl.UserRepositoryImpl

abstract class SbaHintPreferences(
    val preferences: SharedPreferences,
    userRepository: UserRepositoryImpl
) : SbaHintStore {

    val userRepository: UserRepository2 = userRepository

    /**
     * Writes false only while the hint still shows; with no logged-in user the key is null, so
     * nothing is saved.
     */
    final override fun dismissHint() {
        if (shouldShowHint()) {
            val key = getPreferenceKey() ?: return
            preferences.edit().putBoolean(key, false).apply()
        }
    }

    final override fun shouldShowHint(): Boolean {
        // No login gives true, and a logged-in user with no stored value also gets the default of
        // true.
        val key = getPreferenceKey() ?: return true
        return preferences.getBoolean(key, true)
    }

    fun getPreferenceKey(): String? {
        val login = userRepository.getUser()?.info?.login ?: return null
        // For the login u1 the key is need_show_text_move_to_sba_button_u1.
        return "need_show_text_move_to_sba_button_$login"
    }
}
