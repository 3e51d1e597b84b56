/*
 * Logs a user in, either with a username and password or with an existing session token, and hands
 * both paths to finishLogin for the balance. Each path sends its request through
 * makeRequestNotAuth. The request lambda reads the account's statusInfo: a type of "block", in any
 * letter case, throws UserBlockedException, and a type of "text" keeps the message for the
 * LoginResult. The account is then turned into UserInfo by toOrder with config.emailSuffix.
 */
package api.impl

import api3.BaseApiV1Config
import api3.Labeled
import api.UserInfoApi
import app.api.request.LoginRequest
import app.api.request.SessionPlatformRequest
import app.api.request.SessionLangRequest
import app.obvabex.requireData
import app.httpdata.HttpDataStorage
import app.match.feed.toOrder
import error401handler.api.Error401Handler
import com.work.networkext.exceptions.UserBlockedException
import kotlinx.coroutines.delay
import model.Balance
import model.LoginResult
import model.UserInfo
import java.math.BigDecimal

/**
 * Login goes through two unauthenticated requests: user info first, then balance, which needs the
 * session from the first.
 */
class LoginApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val loginRetrofitApi: UserInfoApi
) : BaseApiImpl(
    httpDataStorage = httpDataStorage,
    config = config,
    provider = provider,
    error401Handler = error401Handler
) {

    /**
     * Sends the credentials together with baseUrl and the provider code to authorize.
     */
    suspend fun loginWithCredentials(username: String, password: String): LoginResult {
        // This is a var captured by the request lambda, so the lambda can set it and it can be
        // read once makeRequestNotAuth returns. It stays null unless the status type is "text".
        var confirmMessage: String? = null
        // The sessionId passed to the request lambda comes from makeRequestNotAuth. The argument
        // handed to requestBuilder is ignored.
        val userInfo: UserInfo = makeRequestNotAuth(
            requestBuilder = { _ ->
                LoginRequest(
                    credential = username,
                    platform = baseUrl,
                    password = password,
                    langId = getProviderCode(),
                )
            },
            request = { requestBody, sessionId ->
                val account = loginRetrofitApi.authorize(requestBody, sessionId).requireData()

                val statusInfo = account.statusInfo
                val msg = statusInfo?.message
                val type = statusInfo?.type?.lowercase()
                if (type == "block")
                    throw UserBlockedException(msg ?: "unknown")
                if (type == "text")
                    confirmMessage = msg

                account.toOrder(config.emailSuffix)
            }
        )

        // A blocked account has already thrown by this point, so the balance is fetched only for
        // accounts that are not blocked.
        return finishLogin(confirmMessage, userInfo)
    }

    /**
     * Same flow as loginWithCredentials, but the token is sent as the session and the request goes
     * to getUserInfo instead of authorize.
     */
    suspend fun loginWithToken(token: String): LoginResult {
        // Set from inside the request lambda, as in loginWithCredentials. It stays null unless the
        // status type is "text".
        var confirmMessage: String? = null
        val userInfo: UserInfo = makeRequestNotAuth(
            requestBuilder = { _ ->
                SessionLangRequest(
                    session = token,
                    platform = baseUrl,
                    langId = getProviderCode(),
                )
            },
            request = { requestBody, sessionId ->
                val account = loginRetrofitApi.getUserInfo(requestBody, sessionId).requireData()

                val statusInfo = account.statusInfo
                val msg = statusInfo?.message
                val type = statusInfo?.type?.lowercase()
                if (type == "block")
                    throw UserBlockedException(msg ?: "unknown")
                if (type == "text")
                    confirmMessage = msg

                account.toOrder(config.emailSuffix)
            }
        )

        // The confirm message captured from a "text" status is passed on unchanged into the
        // LoginResult.
        return finishLogin(confirmMessage, userInfo)
    }

    /**
     * Runs only after user info is resolved, because userInfo.session is sent with the balance
     * request.
     */
    private suspend fun finishLogin(confirmMessage: String?, userInfo: UserInfo): LoginResult {
        // Suspends the coroutine for 100 ms between the user-info and balance requests. It does
        // not block the thread.
        delay(100)
        // continue login with balance request
        val balance = makeRequestNotAuth(
            requestBuilder = { _ ->
                SessionPlatformRequest(
                    userInfo.session,
                    baseUrl,
                    getProviderCode(),
                )
            },
            request = { request, sessionId ->
                val balanceResponse = loginRetrofitApi.getBalance(request, sessionId).requireData()
                balanceResponse.toBigDecimalOrNull() ?: BigDecimal.ZERO
            }
        )

        // A missing or unreadable balance yields a balance of zero, not a failure. The balance is
        // stamped with the local clock.
        return LoginResult(Balance(balance, System.currentTimeMillis()), confirmMessage, userInfo)
    }

}
