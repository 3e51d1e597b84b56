/*
 * Builds a session and platform request for the login client, with the language taken from its
 * provider code.
 */
package api.impl

import model.UserInfo
import app.api.request.SessionPlatformRequest
import kotlin.jvm.internal.Lambda

internal class SessionPlatformLambda(
    val userInfo: UserInfo,
    val loginApi: LoginApiImpl
) : Function1<String, SessionPlatformRequest>, Lambda<SessionPlatformRequest>(1) {
    /**
     * The session sent is read from userInfo, not from the sessionId argument.
     */
    override fun invoke(sessionId: String): SessionPlatformRequest {
        return SessionPlatformRequest(
            session = userInfo.session,
            platform = loginApi.baseUrl,
            langId = loginApi.getProviderCode()
        )
    }
}
