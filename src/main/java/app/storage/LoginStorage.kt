/*
 * Stores login details in SharedPreferences: the login method as an int key, the last login as
 * type, login and phone, and a phone and credential pair. Quick-login calls go to the shared
 * QuickLoginHolder. Each group is read and written independently through its own keys.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.QuickLoginHolder
import app.livechat2.QuickLoginStorage
import app.util.randomAlphanumeric
import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.LoginMethodModel
import com.welteza.app.model.QuickLogin

class LoginStorage(
    private val preferences: SharedPreferences,
    private val quickAuthStorage: QuickLoginHolder
): QuickLoginStorage {

    override fun getQuickLogin() = quickAuthStorage.getQuickLogin()

    override fun setQuickLogin(value: QuickLogin?) {
        quickAuthStorage.setQuickLogin(value)
    }

    private val quickLoginFlow = quickAuthStorage.quickLoginFlow()
    override fun quickLoginFlow() = quickLoginFlow

    override fun loadLoginKey(passedKey: String): String {
        // The install id sits under a different key from AuthInfoStorage's, so the two classes
        // build their prefixes from separate ids even over the same preferences.
        val installId = preferences.getString(KEY_INSTALL_ID_KEY, null)
            ?: run {
                randomAlphanumeric(32).also {
                    preferences.edit().putString(KEY_INSTALL_ID_KEY, it).apply()
                }
            }

        return "${installId}_$passedKey"
    }

    override fun setLoginMethod(value: LoginMethod) {
        preferences.edit().putInt(KEY_LOGIN_METHOD, value.key).apply()
    }

    override fun getLoginMethod(): LoginMethod {
        // With nothing saved, key 0 is passed to fromKey.
        return LoginMethod.fromKey(preferences.getInt(KEY_LOGIN_METHOD, 0))
    }

    /**
     * Falls back to LastLogin.Type.default whenever no complete last login is stored.
     */
    override fun getLastLoginType() = getLastLogin()?.type ?:LastLogin.Type.default

    override fun getLastLogin(): LastLogin? {
        // All three parts must be present; a missing type, login or phone, or a type key that
        // fromKey does not know, gives null.
        val type = LastLogin.Type.fromKey(preferences.getInt(KEY_LOGIN_TYPE, 0)) ?: return null
        val login = preferences.getString(KEY_LOGIN, null) ?: return null
        val phone = preferences.getString(KEY_LOGIN_PHONE, null) ?: return null
        return LastLogin(type, login, phone)
    }

    override fun setLastLogin(value: LastLogin) {
        // The three values go in one edit, so they are applied together.
        preferences.edit()
            .putInt(KEY_LOGIN_TYPE, value.type.key)
            .putString(KEY_LOGIN, value.login)
            .putString(KEY_LOGIN_PHONE, value.phone)
            .apply()
    }

    override fun getLoginMethodModel(): LoginMethodModel {
        // Missing entries become empty strings rather than null.
        return LoginMethodModel(
            preferences.getString(KEY_LMM_PHONE, null) ?: "",
            preferences.getString(KEY_LMM_CREDENTIAL, null) ?: ""
        )
    }

    override fun setLoginMethodModel(value: LoginMethodModel) {
        preferences.edit()
            .putString(KEY_LMM_PHONE, value.phone)
            .putString(KEY_LMM_CREDENTIAL, value.credential)
            .apply()
    }

    /**
     * Renaming a key leaves values saved under the old name unread.
     */
    companion object {
        const val KEY_INSTALL_ID_KEY = "SecuritySettings_install_id_key"

        const val KEY_LOGIN_METHOD = "LoginStorage_llm_key"
        const val KEY_LOGIN_TYPE = "LoginStorage_ll_type"
        const val KEY_LOGIN = "LoginStorage_ll_login"
        const val KEY_LOGIN_PHONE = "LoginStorage_ll_phone"

        const val KEY_LMM_PHONE = "LoginStorage_lmm_phone_key"
        const val KEY_LMM_CREDENTIAL = "LoginStorage_lmm_credential_key"
    }
}
