/*
 * Builds an OffsetSessionRequest for a session from the stored count plus the API's retry count,
 * provider code and base URL.
 */
package api.impl

import app.api.request.OffsetSessionRequest

class LimitsRequest(private val count: Int, private val api: UserApiImpl2) :
    (String) -> OffsetSessionRequest {
    override fun invoke(session: String): OffsetSessionRequest {
        return OffsetSessionRequest(session, count, api.retryCount, api.getProviderCode(), api.baseUrl)
    }
}
