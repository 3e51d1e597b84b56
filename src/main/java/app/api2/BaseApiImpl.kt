/*
 * Wraps request lambdas so each failure is mapped to a network exception where possible, then
 * logged under a per-call random request id and rethrown. Successful results pass through
 * checkForErrors, so an ApiResponse that carries an error string still fails. Authorized calls may
 * be retried once through the 401 handler, while unauthorized calls never retry.
 */
package app.api2

import api.response2.ApiResponse
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.errors.HttpExceptionMapper
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException
import java.util.UUID
import retrofit2.HttpException

abstract class BaseApiImpl(
    httpDataStorage: HttpDataStorage,
    val provider: SessionProvider,
    val error401Handler: Error401Handler,
) : SimpleApi(httpDataStorage) {

    companion object {
        @JvmStatic
        fun checkForErrors(response: Any) {
            if (response is ApiResponse) {
                val error = response.error
                if (error != null && error.isNotBlank()) {
                    throw BaseNetworkException(
                        error.toIntOrNull() ?: 0,
                        error,
                        response.errorMessage.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Runs an authorized request. When [useTempToken] is false, a failure is first offered to the
     * 401 handler, and the request is retried once (with [useTempToken] set) if the handler asks for it.
     */
    suspend fun <Response : Any, Request> makeRequestAuth(
        useTempToken: Boolean,
        getData: (token: String) -> Request,
        saveData: suspend ( token: String, request: Request, requestId: String) -> Response
    ): Response {
        val rid = UUID.randomUUID().toString()
        val token = provider.token()
        try {
            // A missing token is thrown inside the try, so it also reaches the 401 handler.
            val t = if(token.isNullOrBlank()) throw NotAuthException() else token
            val req = getData(t)
            return saveData(t, req, rid).also(::checkForErrors)
        } catch (e: Throwable) {
            val err = when(e) {
                is BaseNetworkException -> e
                is HttpException -> HttpExceptionMapper.toNetworkException(e)
                else -> null
            } ?: e
            // The handler gets the original, possibly null token. The recursive call passes true,
            // so it cannot retry again, and it uses a new request id. If the retry fails, it logs
            // and throws on its own, because this catch does not cover code inside it.
            if(useTempToken == false && error401Handler.couldRepeatRequest(token, err)) {
                return makeRequestAuth(true, getData, saveData)
            }
            // Logged under the same request id that was given to saveData.
            httpDataStorage.logError(rid, err)
            throw err
        }
    }

    suspend fun <Response : Any, Request> makeRequestNotAuth(
        getData: (token: String?) -> Request,
        saveData: suspend (request: Request, rid: String) -> Response
    ): Response {
        val rid = UUID.randomUUID().toString()
        try {
            // Unlike the authorized path, a null token is passed to getData unchanged.
            val request = getData(provider.token())
            return saveData(request, rid).also(::checkForErrors)
        } catch (e: Throwable) {
            val err = when(e) {
                is BaseNetworkException -> e
                is HttpException -> HttpExceptionMapper.toNetworkException(e)
                else -> null
            } ?: e
            httpDataStorage.logError(rid, err)
            throw err
        }
    }
}
