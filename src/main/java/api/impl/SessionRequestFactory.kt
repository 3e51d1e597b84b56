/*
 * Builds an IdSessionRequest from the stored token and the given session, plus the api's base URL
 * and provider code.
 */
package api.impl

import app.api.request.IdSessionRequest

class SessionRequestFactory(val api: UserApiImpl, val token: String) : (String) -> IdSessionRequest {
    override fun invoke(session: String): IdSessionRequest {
        val baseUrl = api.baseUrl
        val providerCode = api.getProviderCode()
        return IdSessionRequest(token, session, baseUrl, providerCode)
    }
}
