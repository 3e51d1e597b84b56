/*
 * Builds a SessionTimeShiftRequest from the session plus the API's baseUrl, retryCount and
 * provider code, for use as a request builder.
 */
package api.impl

import app.api.request.SessionTimeShiftRequest

internal class ReferralsSessionRequestMapper(private val api: ReferralsApiImpl) :
    (String) -> SessionTimeShiftRequest {
    override fun invoke(session: String): SessionTimeShiftRequest =
        SessionTimeShiftRequest(session, api.baseUrl, api.retryCount, api.getProviderCode())
}
