/*
 * Supplies live chat tokens: one is loaded from the API only when the locale settings enable
 * native chat, and it is stored in one of two ways depending on whether a user is logged in.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.livechat2.TokenStorage
import app.repository.TokenProvider
import app.repository.UserRepository2
import com.welteza.app.model.exception.LivechatNativeDisabledException

class SupportRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val livechatTokenStorage: TokenStorage,
    private val remoteSettingsGetter: ApiSettings,
) : TokenProvider {

    /**
     * This reports only whether native chat is enabled, not whether a user is signed in.
     */
    override fun isLoggedIn(): Boolean
        = isNativeChatEnabled

    override suspend fun loadToken(): String {
        if (!isNativeChatEnabled) {
            throw LivechatNativeDisabledException
        }
        val userLogin = userRepository.user?.info?.login

        // When nobody is logged in, a null login is passed to the request.
        val token = apiScope.getApiProvider().provide().getMatchStatus().getLiveChatAccessToken(userLogin)

        // Tokens obtained without a logged-in user are stored separately.
        if (userLogin == null) {
            livechatTokenStorage.saveSecret(token)
        } else {
            livechatTokenStorage.setToken(token)
        }

        return token
    }

    override fun getToken(): String?
        = livechatTokenStorage.getToken()

    val isNativeChatEnabled: Boolean
        get() {
            val livechat = remoteSettingsGetter.localeConfig.livechatSettings
            return when {
                // Both the flag and a non-blank organization id must hold before the native
                // conditions are checked; if either is missing, the result is false.
                livechat.nativeEnabled
                        && !livechat.organizationId.isBlank()
                        -> livechat.nativeConditions.check()
                else -> false
            }
        }
}
