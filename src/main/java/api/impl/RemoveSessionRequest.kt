/*
 * Builds a favourites request with the "remove" action for a session, mapping the stored key
 * through the API callback and passing null for two fields.
 */
package api.impl

import app.api.request.FavoritesActionRequest

class RemoveSessionRequest(private val api: FavouritesApiImpl, private val sessionKey: String) :
    (String) -> FavoritesActionRequest {
    override fun invoke(session: String): FavoritesActionRequest {
        return FavoritesActionRequest(
            "remove",
            api.callback.map(sessionKey),
            null,
            null,
            session,
            api.baseUrl,
            api.getProviderCode()
        )
    }
}
