/*
 * Builds storage keys for the current user, reading the login from KoinHelper.userRepository on
 * each call.
 */
package app.livechat2

import app.repository.getUser
import com.welteza.app.model.GetKeyStrategy
import com.welteza.app.model.KoinHelper

/** The base of the per-user storages: keys carry the logged-in user's login. */
open class UserKeyBuilder {
    /**
     * With a login, the key is prefix, underscore, login; for example, bonus and u1 give bonus_u1.
     * With no login, ONLY_LOGIN yields null and COMMON_OR_LOGIN yields the bare prefix.
     */
    fun buildUserKey(prefixKey: String, strategy: GetKeyStrategy): String? {
        var key: String? = prefixKey
        val login = KoinHelper.userRepository.getUser()?.info?.login
        if (login == null) {
            key = when (strategy) {
                GetKeyStrategy.ONLY_LOGIN -> null
                GetKeyStrategy.COMMON_OR_LOGIN -> prefixKey
            }
        } else {
            key = "${prefixKey}_$login"
        }
        return key
    }
}
