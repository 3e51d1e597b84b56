/*
 * Builds a SessionLangRequest2 from the given session plus the base URL and provider code read
 * from HistoryApiImpl on each call.
 */
package api.impl

import app.api.request.SessionLangRequest2

internal class SessionHistoryRequestFactory(
    private val historyApiImpl: HistoryApiImpl,
) : (String) -> SessionLangRequest2 {
    override fun invoke(session: String): SessionLangRequest2 {
        return SessionLangRequest2(session, historyApiImpl.baseUrl, historyApiImpl.getProviderCode())
    }
}
