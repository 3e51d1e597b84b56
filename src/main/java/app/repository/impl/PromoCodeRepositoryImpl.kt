/*
 * Keeps the current user's promo code as a state flow of a loading, success or error resource, and
 * reloads it each time the user repository's refresh flow emits. A reload fetches the referral
 * code, may add a friendly code, maps the two into one value and publishes the result. saveToken
 * changes the friendly code, and it works only after a reload has published a success.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.contract.AppLogger
import app.mapper.PromoCodeMapper
import app.repository.SessionRepository
import app.repository.UserRepository2
import com.welteza.app.model.PromoCode
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.work.networkext.exceptions.NotAuthException
import com.work.networkext.exceptions.NotOkStatusException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class PromoCodeRepositoryImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val promoCodeMapper: PromoCodeMapper,
    private val remoteSettingsGetter: ApiSettings,
) : SessionRepository, CoroutineScope {
    /**
     * The supervisor job keeps one failing child, such as a reload, from cancelling the refresh
     * collector started in init.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()
    /**
     * The flow starts as loading, so saveToken is refused until the first reload succeeds.
     */
    private val mutablePromoCode = MutableStateFlow(Resource.loading<PromoCode>())
    override fun getSessionFlow(): StateFlow<Resource<PromoCode>> = mutablePromoCode
    private var reloadJob: Job? = null

    init {
        // Any emission, whatever its value, triggers a full reload, and this collector runs in
        // this scope for the life of the instance.
        userRepository.isRefreshing
            .onEach { clearSession() }
            .launchIn(this)
    }

    override fun clearSession() {
        // Cancelling first makes an older request stop at its next suspension point instead of
        // racing the new one to write the flow.
        reloadJob?.cancel()
        reloadJob = null

        val user = userRepository.user

        // Without a user nothing is fetched and the flow is held at loading.
        if (user == null) {
            mutablePromoCode.value = Resource.loading()
            return
        }

        reloadJob = launch {
            runCatching {
                mutablePromoCode.value = Resource.loading()

                val promoCodeService = apiScope.apiCall().execute().referralsApi
                val promoCode = promoCodeService.getReferralCode()

                // The friendly code is requested only when the flag is on and the name is not
                // blank, and a blank second name is sent as null.
                val friendlyPromoCode = if (remoteSettingsGetter.getLocaleConfig().friendlyPromoCode.enabled && user.info.name.isNotBlank()) {
                    // The friendly promo code is optional: a failure is only logged.
                    try {
                        val configApi = apiScope.getApiProvider().provide().getSession()

                        configApi.getFriendlyPromoCode(
                            user.info.name,
                            user.info.login,
                            user.info.secondName.takeIf { it.isNotBlank() },
                            promoCode,
                        )
                    } catch (e: CancellationException) {
                        // Rethrowing keeps a cancelled reload from being treated as a missing
                        // friendly code.
                        throw e
                    } catch (e: Throwable) {
                        logger.log(e, "USER_MANIPULATION_DEBUG_TAG")
                        null
                    }
                } else {
                    null
                }

                promoCodeMapper.mapPromoCode(promoCode, friendlyPromoCode)
            }
                .onSuccess { code ->
                    logger.log(code, "USER_MANIPULATION_DEBUG_TAG")
                    mutablePromoCode.value = Resource.success(code)
                }
                .onFailure { error ->
                    // A cancellation is reported only through its cause.
                    if (error is CancellationException) {
                        // A plain cancellation has no cause, so the flow stays at the loading
                        // value set when the reload started.
                        error.cause?.let { mutablePromoCode.value = Resource.error(it) }
                    } else {
                        mutablePromoCode.value = Resource.error(error)
                    }
                }
        }
    }

    override suspend fun saveToken(token: String) {
        val user = userRepository.user
        // If there is no user or login, NotAuthException is thrown before anything else.
        val userId = user?.info?.login ?: throw NotAuthException()

        if (!remoteSettingsGetter.getLocaleConfig().friendlyPromoCode.enabled) throw NotOkStatusException("disabled", "enabled")

        val oldPromoCode = mutablePromoCode.value
        // Only a success state goes ahead, and its original code is reused so that only the
        // friendly part is replaced.
        val originalPromoCode = when (oldPromoCode.status) {
            Status.ERROR -> throw NotOkStatusException("error", "success")
            Status.LOADING -> throw NotOkStatusException("loading", "success")
            Status.SUCCESS -> oldPromoCode.requireData().originalPromoCode
        }

        val configApi = apiScope.getApiProvider().provide()
        val promoCodeApi = configApi.getSession()
        val promoCode = promoCodeApi.editFriendlyPromoCode(userId, token)

        mutablePromoCode.value = Resource.success(promoCodeMapper.mapPromoCode(originalPromoCode, promoCode))
    }
}
