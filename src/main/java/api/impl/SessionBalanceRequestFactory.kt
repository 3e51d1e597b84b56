/*
 * Builds a SessionPlatformRequest from the given session plus the base URL and provider code read
 * from UserApiImpl on each call.
 */
package api.impl

import app.api.request.SessionPlatformRequest

internal class SessionBalanceRequestFactory(
    private val userApiImpl: UserApiImpl,
) : (String) -> SessionPlatformRequest {
    override fun invoke(session: String): SessionPlatformRequest {
        return SessionPlatformRequest(session, userApiImpl.baseUrl, userApiImpl.getProviderCode())
    }
}
