package app.parser

import android.content.SharedPreferences
import app.config.ApiSettings
import app.livechat2.TokenStorage

/**
 * The live-chat token storage (the TokenStorage that the support, live-chat and user repositories
 * take): the signed-in user's token, and apart from it the token got with no user signed in.
 * getToken gives the user's token, else that one; clearToken (log out) drops both.
 */
class ResponseParser(
    private val preferences: SharedPreferences,
    remoteSettingsGetter: ApiSettings,
) : TokenStorage {

    override fun setToken(token: String) {
        preferences.edit().putString(TOKEN_KEY, token).apply()
    }

    override fun getToken(): String? =
        preferences.getString(TOKEN_KEY, null) ?: preferences.getString(SECRET_KEY, null)

    override fun saveSecret(secret: String) {
        preferences.edit().putString(SECRET_KEY, secret).apply()
    }

    override fun clearToken() {
        preferences.edit().remove(TOKEN_KEY).remove(SECRET_KEY).apply()
    }

    private companion object {
        const val TOKEN_KEY = "livechat_token"
        const val SECRET_KEY = "livechat_secret"
    }
}
