/*
 * Sends the email confirmation request through the owner's email API, passing the second argument
 * unchanged and returning the raw response.
 */
package api.impl

import app.api.request.EmailConfirmRequest

class EmailSetContinuation(
    private val owner: EmailApiImpl
) : suspend (EmailConfirmRequest, String) -> Any? {

    override suspend fun invoke(request: EmailConfirmRequest, email: String): Any? {
        return owner.emailRetrofitApi.setEmail(request, email)
    }
}
