package api.impl

import app.api.request.CodeSessionRequest

class EmailVerifyContinuation(
    val api: EmailApiImpl,
) : suspend (CodeSessionRequest, String) -> Any {

    /**
     * Passes the request and language straight through; the response goes back only for its error check.
     */
    override suspend operator fun invoke(request: CodeSessionRequest, langId: String): Any {
        return api.emailRetrofitApi.verifyEmail(
            body = request,
            requestId = langId
        )
    }

}
