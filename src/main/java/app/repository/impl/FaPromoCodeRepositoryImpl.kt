/*
 * Decides when to ask the session API for a promo code tied to this device's UUID, and records the
 * result in preferences storage. onDismiss only starts a request when there is no saved code, the
 * user is not authorized, the launch count is at most five, and any waiting period has passed.
 * Requests run on the IO dispatcher under a SupervisorJob. A 404 stamps the current time through
 * setUserId, which starts a 30-day wait. onResult later stores a login against the saved code when
 * the reported session id equals it.
 */
package app.repository.impl

import api.ApiScope
import app.livechat2.PreferencesStorage
import app.repository.ResultListener
import app.repository.UserRepository2
import com.welteza.app.model.DeviceUUIDProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class FaPromoCodeRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val deviceUUIDProvider: DeviceUUIDProvider,
    private val faPromoCodeStorage: PreferencesStorage,
) : ResultListener,
    CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later onDismiss calls
     * can still start requests.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Either returns null, which onDismiss treats as having no code, or throws, which the
     * runCatching below catches.
     */
    private suspend fun requestPromoCodeByDeviceUuid(): String? {
        return apiScope.getApiProvider().provide().getSession()
            .getPromoCodeByDeviceId(deviceUUIDProvider.getDeviceUUID())
    }

    override fun onDismiss() {
        if (getSavedPromoCode() != null) return
        if (userRepository.isAuthorized()) return
        // A count of exactly five still passes; only counts of six or more stop the request.
        if (faPromoCodeStorage.getLaunchCount() > 5) return
        faPromoCodeStorage.getUserId()?.let { userId ->
            // Request again only after the waiting period has passed
            val accessLimit = userId + promoCodeDays * 24 * 60 * 60 * 1000
            if (System.currentTimeMillis() <= accessLimit) return
            faPromoCodeStorage.clearSession()
        }
        launch {
            // runCatching also catches cancellation, so a cancelled request reaches onFailure
            // instead of propagating.
            val storeResult = runCatching {
                requestPromoCodeByDeviceUuid()
            }
            storeResult
                .onSuccess { promoCode ->
                    if (promoCode == null) {
                        faPromoCodeStorage.clearSession()
                    } else {
                        faPromoCodeStorage.removeString(promoCode)
                    }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) {
                        // A cancellation with no cause leaves storage unchanged.
                        throwable.cause?.let { cause ->
                            faPromoCodeStorage.clearSession()
                            // Only a 404 starts the waiting period; any other cause just clears
                            // the session.
                            if (cause is HttpException && cause.code() == 404) {
                                faPromoCodeStorage.setUserId(System.currentTimeMillis())
                            }
                        }
                    } else {
                        faPromoCodeStorage.clearSession()
                        if (throwable is HttpException && throwable.code() == 404) {
                            faPromoCodeStorage.setUserId(System.currentTimeMillis())
                        }
                    }
                }
        }
    }

    /**
     * Returns early when sessionId is null or the login already has a stored value, so the first
     * matching value for a login is kept.
     */
    override fun onResult(login: String, sessionId: String?) {
        if (sessionId == null) return
        if (faPromoCodeStorage.getStringValue(login) != null) {
            return
        }
        getSavedPromoCode()?.let {
            if (it == sessionId) {
                faPromoCodeStorage.putString(
                    login,
                    sessionId,
                )
            }
        }
    }

    fun getSavedPromoCode(): String? {
        return faPromoCodeStorage.getSessionId()
    }

    companion object {
        private const val promoCodeDays: Long = 30
    }
}
