/*
 * Sends an EmailChangeRequest to changeEmail, taking the request first and a String request id
 * second; either cast throws ClassCastException for other types.
 */
package api.impl

import app.api.request.EmailChangeRequest

internal class EmailChangeContinuation(
    private val api: EmailApiImpl
) : suspend (Any, Any) -> Any? {
    override suspend operator fun invoke(emailRequest: Any, code: Any): Any? {
        val result = api.emailRetrofitApi.changeEmail(
            body = emailRequest as EmailChangeRequest,
            requestId = code as String,
        )
        return result
    }
}
