/*
 * Builds a SessionRequest2 from the session, the API's baseUrl and its provider code for each
 * request.
 */
package api.impl

import app.api.request.SessionRequest2

internal class HistorySessionRequestMapper(private val api: HistoryApiImpl) : (String) -> SessionRequest2 {
    override fun invoke(session: String): SessionRequest2 = SessionRequest2(session, api.baseUrl, api.getProviderCode())
}
