/*
 * Places a free bet through the SBA API for the signed-in user, dismisses the stored hint, then
 * refreshes user data. When the remote config gives a positive refresh delay, a short-lived local
 * bonus is recorded if an amount is given. A delayed refresh is then launched in the class's own
 * coroutine scope, so placeBet returns before that refresh finishes.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.livechat2.LocalBonusStorage
import app.livechat2.SbaHintStore
import app.repository.BetPlacer
import app.repository.UserRepository2
import app.repository.getUser
import com.welteza.app.model.Bonus
import com.work.networkext.exceptions.NotAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes

class SbaRepositoryImpl(
    private val apiScope: ApiScope,
    private val sbaStorage: SbaHintStore,
    private val bonusCache: LocalBonusStorage,
    private val userRepository: UserRepository2,
    private val remoteSettingsGetter: ApiSettings
) : BetPlacer, CoroutineScope {
    /**
     * SupervisorJob keeps one failed background refresh from cancelling the scope and the
     * refreshes launched after it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    override suspend fun placeBet(amount: Int?, code: String, days: Int, sum: BigDecimal) {
        // The user is checked first, so a caller who is not signed in gets NotAuthException before
        // any bet is sent.
        val user = userRepository.getUser() ?: throw NotAuthException()
        val sbaApi = apiScope.getSbaProvider().provide()
        sbaApi.sendFreeBet(days)
        sbaStorage.dismissHint()

        val delay = remoteSettingsGetter.getLocaleConfig().sbaConfig.freeBetConfig.refreshDelay
        // Without a refresh delay only the user data is reloaded
        if (delay <= 0) {
            userRepository.requestData()
            return
        }

        if (amount != null) {
            val now = System.currentTimeMillis()
            // The bonus expires three minutes after it is created; for example, createdAtMs
            // 1,000,000 gives expiredAtMs 1,180,000. It is stored under the user's login.
            val bonus = Bonus.LocalBonus(
                id = amount,
                title = code,
                value = sum,
                createdAtMs = now,
                expiredAtMs = now + 3.minutes.inWholeMilliseconds,
            )
            bonusCache.addLocalBonus(user.info.login, bonus)
        }
        // Data is requested at once and again via the delayed refresh launched next; launch does
        // not suspend placeBet.
        userRepository.requestData()
        launch { RefreshUserInfoAfterAction(delay, userRepository) }
    }
}
