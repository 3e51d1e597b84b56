/*
 * Runs network calls for the API classes built on it. A builder turns the session string from
 * provider.title into a request, and the call receives that request plus a random UUID request id.
 * throwIfError then turns error codes found inside a returned body into BaseNetworkException.
 * Failures are normalised, with HttpException mapped and others kept, then logged to
 * httpDataStorage under the request id and rethrown. The authenticated path rejects a blank
 * session and may repeat the call once when error401Handler allows it.
 */
package api.impl

import api.dto.BaseResponse
import api.dto.ErrorResponse
import api3.BaseApiV1Config
import api3.Labeled
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import error401handler.api.Error401Handler
import app.network.errors.HttpExceptionMapper
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException
import retrofit2.HttpException
import java.util.UUID

abstract class BaseApiImpl(
    httpDataStorage: HttpDataStorage,
    val config: BaseApiV1Config,
    val provider: Labeled,
    val error401Handler: Error401Handler,
) : SimpleApi(httpDataStorage) {
    /**
     * Both values are read once at construction, and the request mappers copy them into every
     * request they build.
     */
    val baseUrl = config.platform
    val retryCount = config.timeShift

    /**
     * Read from provider on every call, unlike the two fields above.
     */
    fun getProviderCode() = provider.count

    suspend fun <Response, Request> makeRequestAuth(
        isRetry: Boolean,
        requestBuilder: (String) -> Request,
        request: suspend (Request, String) -> Response,
    ): Response {
        val requestId = UUID.randomUUID().toString()
        // Read on each attempt, so the retry below picks up a value that changed in between.
        val session = provider.title

        try {
            // A missing session fails before any call is made; the throw is caught below, so it
            // still reaches the 401 handler and may trigger the retry.
            if (session.isNullOrBlank()) throw NotAuthException()
            val response = request(requestBuilder(session), requestId)
            // A call that returned normally but carries an error code in its body fails here too.
            throwIfError(response)
            return response
        } catch (throwable: Throwable) {
            // Any other throwable passes through unchanged.
            val exception = when (throwable) {
                is BaseNetworkException -> throwable
                is HttpException -> HttpExceptionMapper.toNetworkException(throwable)
                else -> null
            } ?: throwable

            // Retries once when the 401 handler reports the error as handled.
            if (!isRetry && error401Handler.couldRepeatRequest(session, exception)) {
                // isRetry is true here, so the nested call cannot retry again; it gets a new
                // request id and reads the session afresh.
                return makeRequestAuth(
                    true,
                    requestBuilder,
                    request
                )
            }
            // Reached only on the final failure: when a retry happens, the first attempt's error
            // is not logged.
            httpDataStorage.logError(requestId, exception)
            throw exception
        }
    }

    suspend fun <Response, Request> makeRequestNotAuth(
        requestBuilder: (String) -> Request,
        request: suspend (Request, String) -> Response,
    ): Response {
        val requestId = UUID.randomUUID().toString()
        try {
            // Has no session check and no retry; a null title becomes an empty string for the
            // builder.
            val response = request(requestBuilder(provider.title.orEmpty()), requestId)
            throwIfError(response)
            return response
        } catch (throwable: Throwable) {
            val exception = when (throwable) {
                is BaseNetworkException -> throwable
                is HttpException -> HttpExceptionMapper.toNetworkException(throwable)
                else -> null
            } ?: throwable

            httpDataStorage.logError(requestId, exception)

            throw exception
        }
    }

    companion object {
        // Throws when the response carries a non-zero error code.
        fun throwIfError(response: Any?) {
            // Checks run in order: nested error, then top-level errCode, then originalCode, and
            // the first non-zero one throws. Other response types are never checked. For example,
            // originalCode "12" throws code 12 with originalDesc or "12" as the message, while "0"
            // or "abc" passes.
            when (response) {
                is BaseResponse<*> -> {
                    // For BaseResponse the response data travels with the exception as body; the
                    // ErrorResponse branch below throws without a body.
                    if (response.error?.errCode != null && response.error.errCode != 0)
                        throw BaseNetworkException(
                            response.error.errCode,
                            msg = response.error.errDesc ?: "",
                            body = response.data
                        )

                    if (response.errCode != null && response.errCode != 0)
                        throw BaseNetworkException(
                            response.errCode,
                            msg = response.errDesc ?: "",
                            body = response.data
                        )

                    if (response.originalCode != null) {
                        val code = response.originalCode.toIntOrNull()
                        if (code != null && code != 0)
                            throw BaseNetworkException(
                                code,
                                msg = response.originalDesc ?: response.originalCode,
                                body = response.data
                            )
                    }
                }

                is ErrorResponse -> {
                    if (response.error?.errCode != null && response.error.errCode != 0)
                        throw BaseNetworkException(
                            response.error.errCode,
                            msg = response.error.errDesc ?: ""
                        )

                    if (response.errCode != null && response.errCode != 0)
                        throw BaseNetworkException(response.errCode, msg = response.errDesc ?: "")

                    if (response.originalCode != null) {
                        val code = response.originalCode.toIntOrNull()
                        if (code != null && code != 0)
                            throw BaseNetworkException(
                                code,
                                msg = response.originalDesc ?: response.originalCode
                            )
                    }
                }
            }
        }
    }
}
