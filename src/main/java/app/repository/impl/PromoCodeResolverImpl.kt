/*
 * Turns an entered promo code into a token. A blank input gives null, and a non-empty token from
 * the loader is returned first. Otherwise, for example, " spring " matches the alias key "SPRING"
 * and returns that key's value, and an unmatched code is returned trimmed.
 */
package app.repository.impl

import app.config.ApiSettings
import app.repository.NicknameLoader
import app.repository.TokenRefresher

class PromoCodeResolverImpl(
    private val promoCodeCollator: NicknameLoader,
    private val remoteSettingsGetter: ApiSettings,
) : TokenRefresher {
    override suspend fun refreshToken(promoCode: String?): String? {
        if (promoCode.isNullOrBlank()) return null

        val token = promoCodeCollator.requestToken(promoCode)
        if (!token.isNullOrEmpty()) return token

        val promoAliases = remoteSettingsGetter.getRoutingConfig().promoAliases
        return promoCode.trim().let { code ->
            promoAliases.entries
                .firstOrNull { (pattern, _) ->
                    pattern.equals(code, ignoreCase = true)
                }?.value ?: code
        }
    }
}
