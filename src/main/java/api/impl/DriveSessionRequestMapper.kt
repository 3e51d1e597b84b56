/*
 * Builds a SessionRequest from the session string and the API's baseUrl, for use as a request
 * builder.
 */
package api.impl

import app.api.request.SessionRequest

internal class DriveSessionRequestMapper(private val api: DriveApiImpl) : (String) -> SessionRequest {
    override fun invoke(session: String): SessionRequest = SessionRequest(session, api.baseUrl)
}
