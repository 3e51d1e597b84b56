package api.impl

import app.api.request.CodeSessionRequest

class EmailVerifyContinuation(
    val api: EmailApiImpl,
) : suspend (CodeSessionRequest, String) -> Unit {

    /**
     * Passes the request and language straight through and reads no response data.
     */
    override suspend operator fun invoke(request: CodeSessionRequest, langId: String) {
        return api.emailRetrofitApi.verifyEmail(
            request = request,
            langId = langId
        )
    }

}
