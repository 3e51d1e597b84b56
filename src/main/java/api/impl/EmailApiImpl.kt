/*
 * Exposes three authenticated email calls, each run through BaseApiImpl's makeRequestAuth with
 * isRetry false. In each call a request builder turns the session into a request body, and a
 * continuation sends that body through emailRetrofitApi. Builders and continuations receive this
 * instance so they can reach its Retrofit API and base settings.
 */
package api.impl

import app.httpdata.HttpDataStorage
import api.EmailApi
import api3.BaseApiV1Config
import api3.Labeled
import error401handler.api.Error401Handler

class EmailApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val emailRetrofitApi: EmailApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun register(address: String?, password: String?, username: String?) {

        // Arguments are passed crosswise as the code stands: username goes to emailNew, address to
        // codeOld and password to codeNew.
        makeRequestAuth(
            isRetry = false,
            requestBuilder = EmailRequestMapper(
                emailNew = username,
                codeOld = address,
                codeNew = password,
                api = this,
            ),
            request = EmailChangeContinuation(this)
        )
    }

    suspend fun confirm(code: String?, address: String?) {

        // address becomes the first value and code the second value of SessionRequestLambda.
        makeRequestAuth(
            isRetry = false,
            requestBuilder = SessionRequestLambda(
                owner = this,
                first = address,
                second = code,
            ),
            request = EmailSetContinuation(this)
        )
    }

    suspend fun verify(address: String?) {

        makeRequestAuth(
            isRetry = false,
            requestBuilder = EmailSessionMapper(
                email = address,
                owner = this,
            ),
            request = EmailVerifyContinuation(this),
        )
    }
}
