/*
 * Turns a promo code into its original form through the API session's getOriginalPromoCode, only
 * while the friendlyPromoCode setting is enabled. A disabled setting or any thrown error yields
 * null.
 */
package app.repository.impl

import app.config.ApiSettings
import app.network.ApiScope
import app.repository.NicknameLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class PromoCodeCollatorImpl(
    private val apiScope: ApiScope,
    private val remoteSettingsGetter: ApiSettings,
) : NicknameLoader, CoroutineScope {

    /**
     * Default dispatcher plus SupervisorJob, so one failed child coroutine does not cancel its
     * siblings; requestToken itself launches nothing in this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    override suspend fun requestToken(promoCode: String): String? {
        if (!remoteSettingsGetter.localeConfig.friendlyPromoCode.enabled) return null
        return try {
            val session = apiScope.getApiProvider().provide().getSession()

            session.getOriginalPromoCode(promoCode)
        } catch (e: Throwable) {
            null
        }
    }
}
