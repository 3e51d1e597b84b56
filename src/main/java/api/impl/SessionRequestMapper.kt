/*
 * Builds an IdSessionRequest2 from a fixed id and a session string, sending baseUrl as platform
 * and the provider code as langId.
 */
package api.impl

import app.api.request.IdSessionRequest2

internal class SessionRequestMapper(
    private val id: Long,
    private val api: UserApiImpl
) : (Any?) -> IdSessionRequest2 {
    override operator fun invoke(p1: Any?): IdSessionRequest2 {
        val session = p1 as String
        val lang = api.baseUrl
        val row = api.getProviderCode()
        return IdSessionRequest2(
            id = id,
            session = session,
            platform = lang,
            langId = row,
        )
    }
}
