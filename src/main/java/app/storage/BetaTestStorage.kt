/*
 * Keeps a per-user beta-test flag and last status in SharedPreferences, under keys from
 * buildUserKey with the ONLY_LOGIN strategy. When buildUserKey yields null, setters write nothing
 * and getters return false or null.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.StatusStorage
import app.livechat2.UserKeyBuilder
import app.model2.BetaTestStatus
import com.welteza.app.model.GetKeyStrategy

class BetaTestStorage(
    private val preferences: SharedPreferences,
): UserKeyBuilder(), StatusStorage {

    companion object {
        private const val IS_SUCCESS_SEEN = "beta_test_success_seen"
        private const val LAST_STATUS = "beta_test_last_status"
    }

    override fun setFlag(value: Boolean) {
        // Without a user key the flag is dropped rather than stored under a shared key.
        val key = buildUserKey(IS_SUCCESS_SEEN, GetKeyStrategy.ONLY_LOGIN) ?: return
        preferences.edit().putBoolean(
            key,
            value
        ).apply()
    }

    override fun isFlagSet(): Boolean {
        return preferences.getBoolean(
            buildUserKey(IS_SUCCESS_SEEN, GetKeyStrategy.ONLY_LOGIN) ?: return false,
            false
        )
    }

    override fun setStatus(value: BetaTestStatus) {
        val key = buildUserKey(LAST_STATUS, GetKeyStrategy.ONLY_LOGIN) ?: return
        // The enum name is stored, so renaming a BetaTestStatus constant makes older saved values
        // unreadable.
        preferences.edit()
            .putString(
                key,
                value.name
            ).apply()
    }

    override fun getStatus(): BetaTestStatus? {
        val status = preferences.getString(
            buildUserKey(LAST_STATUS, GetKeyStrategy.ONLY_LOGIN) ?: return null,
            null
        )
        if (status.isNullOrBlank())
            return null

        // Matching ignores case, and a name that no constant matches gives null.
        return BetaTestStatus
            .values()
            .firstOrNull { it.name.equals(status, true) }
    }
}
