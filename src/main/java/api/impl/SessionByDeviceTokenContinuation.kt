/*
 * Exchanges a DeviceTokenRequest for a session string, sending the second argument as a String
 * request id.
 */
package api.impl

import api.dto.SessionResponse
import app.api.request.DeviceTokenRequest
import app.obvabex.requireData
import app.network.parsing.requireNotBlank

internal class SessionByDeviceTokenContinuation(
    private val api: UserApiImpl
) : suspend (Any, Any) -> String {
    override suspend operator fun invoke(request: Any, language: Any): String {
        val deviceTokenRequest = request as DeviceTokenRequest
        val sessionRequest = language as String
        var sessionResponse = api.userRetrofitApi.getDeviceTokenSession(
            deviceTokenRequest,
            sessionRequest
        )
        // The response data is cast to SessionResponse, and its session is checked with
        // requireNotBlank under the label "session" before it is returned.
        var session = (sessionResponse.requireData() as SessionResponse).session.requireNotBlank("session")
        session.requireNotBlank("session")
        return session
    }
}
