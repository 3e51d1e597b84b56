/*
 * Stores a per-user has-deposit flag in SharedPreferences under a key built from the login; with
 * no key, setFlag does nothing and isFlag reports false.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.FlagStorage
import app.livechat2.UserKeyBuilder
import app.util.putBoolean2
import com.welteza.app.model.GetKeyStrategy

class HasDepositStorage(
    private val preferences: SharedPreferences
) : UserKeyBuilder(), FlagStorage {

    override fun setFlag(flag: Boolean) {
        val key = buildUserKey("cnus_has_deposit", GetKeyStrategy.ONLY_LOGIN) ?: return
        preferences.putBoolean2(key, flag)
    }

    override fun isFlag(): Boolean {
        val key = buildUserKey("cnus_has_deposit", GetKeyStrategy.ONLY_LOGIN) ?: return false
        return preferences.getBoolean(key, false)
    }
}
