/*
 * Runs the password-recovery steps over unauthenticated requests. Each public method pairs a
 * session-to-request builder with a continuation that performs the call, and passes both to
 * makeRequestNotAuth. Nothing in this class enforces the order in which the steps are called.
 */
package api.impl

import api.PasswordRecoveryApi
import api.dto.BaseResponse
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.TelDataRequest
import app.obvabex.requireData
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage

class RecoveryApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val recoveryRetrofitApi: PasswordRecoveryApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun requestRecovery(
        whereabouts: String,
        code: String
    ) {
        val request = RecoverySmsCodeLambda(whereabouts, code, this)
        val continuation = RecoveryCheckSmsBlock(this)
        makeRequestNotAuth(request, continuation)
    }

    suspend fun confirmRecovery(
        email: String,
        whereabouts: String,
        code: String,
        password: String
    ) {
        val request = RecoverySmsPasswordLambda(email, whereabouts, code, this, password)
        // The continuation is passed as a method reference to RecoveryRequest's invoke rather than
        // as the object itself.
        makeRequestNotAuth(request, RecoveryRequest(this)::invoke)
    }

    suspend fun updateRecovery(password: String, whereabouts: String, key: String) {
        makeRequestNotAuth(BetRequestMapper(password, this, whereabouts, key), RecoveryIntentContinuation(this))
    }

    /**
     * The data carried in the response is returned as the result of the recoverPassword call.
     */
    suspend fun repeatRecoveryIntent(data: String) {
        // The builder does not use the session string; it fills the request from data, the base
        // URL and the provider code.
        val request = { it: String ->
            val templateName = baseUrl
            val providerCode = getProviderCode()
            TelDataRequest(data, templateName, providerCode)
        }
        // The value from requireData becomes the block's Any result, which repeatRecoveryIntent
        // discards because it returns Unit.
        val block: suspend (TelDataRequest, String) -> Any = { it1: TelDataRequest, it2: String ->
            val response: BaseResponse<Any> = recoveryRetrofitApi.recoverPassword(it1, it2)
            response.requireData()
        }
        makeRequestNotAuth(request, block)
    }

}
