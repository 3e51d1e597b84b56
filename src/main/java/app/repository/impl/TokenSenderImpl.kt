/*
 * Reports the signed-in user's messaging token and device details to the backend. setLogin and
 * setUser each log the login, then launch two independent coroutines on an IO-backed scope. One
 * sends a platform label through the actions API. The other sends a token, the OS release, the
 * model and the manufacturer to setToken. Each call sits in runCatching, so failures are dropped
 * silently, and the caller neither waits nor learns the outcome.
 */
package app.repository.impl

import android.os.Build
import app.api.ApiScope
import app.config.ApiSettings
import app.contract.AppLogger
import app.livechat2.MessagingTokenStorage
import app.repository.UserSessionStore
import app.util.formatPlain
import app.util.nullIfEmpty
import app.util.takeLast
import com.welteza.app.model.MsgToken
import com.welteza.app.model.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class TokenSenderImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val commonStorage: MessagingTokenStorage,
    private val remoteSettingsGetter: ApiSettings
) : UserSessionStore, CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling its sibling or the scope itself.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override fun setLogin(login: String) {
        logger.logWithTag(
            value = "for user = $login",
            tag = "USER_MANIPULATION_DEBUG_TAG"
        )

        // Both launches run concurrently, so the two requests may complete in either order.
        launch {
            runCatching {
                apiScope.getApiProvider().provide().getActions().send(
                    when (commonStorage.fetchHmsToken()) {
                        is MsgToken.GmsMsgToken -> "ANDROID"
                        is MsgToken.HmsMsgToken -> "HUAWEI"
                        // With no stored token, ANDROID is still reported, so a label is always
                        // sent.
                        null -> "ANDROID"
                    },
                    login
                )
            }
        }

        launch {
            runCatching {
                // Sends "0" as the token, the same placeholder setUser uses when no token is
                // stored.
                apiScope.apiCall().provide().apiService.setToken(
                    "0",
                    login,
                    Build.VERSION.RELEASE,
                    commonStorage.getFcmToken(),
                    Build.MODEL,
                    Build.MANUFACTURER
                )
            }
        }
    }

    override fun setUser(user: User) {
        logger.logWithTag(
            value = "for user = ${user.info.login}",
            tag = "USER_MANIPULATION_DEBUG_TAG"
        )

        launch {
            runCatching {
                // The token is read once, so the platform label and the token value below come
                // from the same object.
                val missionToken = commonStorage.fetchHmsToken()

                val locale = remoteSettingsGetter.displayConfig.locale

                // A missing token sends the label ANDROID and the value "0". The phone and email
                // each go through g_2.a with the remote display locale.
                apiScope.getApiProvider().provide().getActions().storeAction(
                    when (missionToken) {
                        is MsgToken.GmsMsgToken -> "ANDROID"
                        is MsgToken.HmsMsgToken -> "HUAWEI"
                        null -> "ANDROID"
                    },
                    missionToken?.value ?: "0",
                    user.info.login,
                    com.bumptech.glide.manager.g_2.a(user.info.phone, locale),
                    com.bumptech.glide.manager.g_2.a(user.info.email, locale),
                    user.balance.value.formatPlain(),
                    user.info.currencyId,
                    user.info.phone.takeLast(4).nullIfEmpty()
                )
            }
        }
        launch {
            runCatching {
                // This reads fetchToken rather than fetchHmsToken; a null result falls back to
                // "0", as in setLogin.
                val missionToken = commonStorage.fetchToken()
                apiScope.apiCall().provide().apiService.setToken(
                    missionToken?.value ?: "0",
                    user.info.login,
                    Build.VERSION.RELEASE,
                    commonStorage.getFcmToken(),
                    Build.MODEL,
                    Build.MANUFACTURER
                )
            }
        }
    }
}
