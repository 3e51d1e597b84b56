/*
 * Turns a session string into a code request carrying the possibly null email, the owner's base
 * URL and provider code.
 */
package api.impl

import app.api.request.CodeSessionRequest

class EmailSessionMapper(
    private val email: String?,
    private val owner: EmailApiImpl
) : (String) -> CodeSessionRequest {

    override fun invoke(session: String): CodeSessionRequest {
        return CodeSessionRequest(email, session, owner.baseUrl, owner.getProviderCode())
    }
}
