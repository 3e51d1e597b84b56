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

    /**
     * None of the email calls requires a club. Each one pairs its own body mapper with its own
     * continuation.
     */
    suspend fun register(address: String, password: String, username: String) {

        makeRequestAuth(
            clubRequired = false,
            body = EmailRequestMapper(
                emailNew = username,
                codeOld = address,
                codeNew = password,
                api = this,
            ),
            continuation = EmailChangeContinuation(this)
        )
    }

    /**
     * Sends the code together with the address and finishes through EmailSetContinuation.
     */
    suspend fun confirm(code: String, address: String) {

        makeRequestAuth(
            clubRequired = false,
            body = EmailSessionMapper(
                api = this,
                code = code,
                address = address,
            ),
            continuation = EmailSetContinuation(this)
        )
    }

    /**
     * Finishes through EmailVerifyContinuation, which returns nothing from the response.
     */
    suspend fun verify(address: String) {

        makeRequestAuth(
            clubRequired = false,
            body = EmailVerifyMapper(
                address = address,
                api = this,
            ),
            continuation = EmailVerifyContinuation(this),
        )
    }
}
