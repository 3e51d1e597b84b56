package error401handler

import app.httpdata.BaseHttpHandler
import app.httpdata.HttpDataStorage
import app.network.parsing.requireNotBlank
import app.push2.PushRegistrationRequest
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NoResponseDataException
import com.work.networkext.exceptions.NotAuthException
import devicetoken.DeviceTokenApi
import error401handler.api.Error401Handler
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.util.UUID

/**
 * Обработчик 401 ошибки для перелогинивания
 */
class Error401HandlerImpl(
    httpDataStorage: HttpDataStorage,
    private val config: Error401Handler.Params,
    private val callback: Error401Handler.Callback,
    private val provider: Error401Handler.Provider,
    private val reLoginRetrofitApi: DeviceTokenApi
) : BaseHttpHandler(httpDataStorage), Error401Handler {

    override val url = config.url
    private val dispatcher: Mutex = Mutex()

    /**
     * Выполняет попытку получить новую сессию
     *
     * @param deviceToken - токен
     *
     * @return String? - сессия, либо null если НЕ удалось получить сессию
     */
    private suspend fun getSession(deviceToken: String): String? {
        // A fresh request id for each re-login attempt.
        val requestId = UUID.randomUUID().toString()

        return runCatching {
            val response = reLoginRetrofitApi.getDeviceSession(
                PushRegistrationRequest(
                    platform = config.platform,
                    langId = provider.langId(),
                    deviceToken = deviceToken
                ),
                requestId
            )

            // This return leaves getSession directly with the session; a missing body, blank
            // session or any thrown error ends in getOrNull, giving null.
            return (response.data ?: throw NoResponseDataException()).session.also { it.requireNotBlank("session") }
        }.getOrNull()
    }

    override suspend fun couldRepeatRequest(session: String?, throwable: Throwable): Boolean {
        // A 401 can arrive in three exception shapes; all of them mean re-login may help.
        val couldReLogin = throwable is NotAuthException ||
                (throwable is HttpException && throwable.code() == 401) ||
                (throwable is BaseNetworkException && throwable.code == 401)

        if (!couldReLogin) return false // если ошибка не 401 - повтор запроса невозможен

        val deviceToken = provider.deviceToken()

        // Without a device token re-login is impossible, so the stored session is dropped.
        if (deviceToken.isNullOrBlank()) {
            callback.clearSession()
            return false
        }

        if (session.isNullOrBlank()) return false // если в запросе не была использована сессия - повторить request невозможно

        // Serialises re-login: with several concurrent 401s, the first refreshes the session and
        // the rest find it changed and simply retry.
        return dispatcher.withLock {
            val currentSession = provider.session()
            if (currentSession.isNullOrBlank()) return@withLock false // если по какой-то причине сессия получена не была - повторить request невозможно

            if (currentSession != session) {
                // ошибка возникла в request, в котором использовалась отличающаяся от текущей сессия (сессию обновили во время выполнения request) => требуется повторить запрос
                return@withLock true
            }
            // запрос использовал актуальную сессию - требуется её обновить

            val newSession = getSession(deviceToken)

            // Refresh failed: the session is cleared so no later request reuses the rejected one.
            if (newSession.isNullOrBlank()) {
                callback.clearSession()
                return@withLock false
            }

            callback.saveSession(newSession)

            return@withLock true
        }
    }
}
