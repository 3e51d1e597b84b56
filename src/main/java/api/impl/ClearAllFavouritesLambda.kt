/*
 * Builds the favourites "clearAll" request for a session, sending null sport and match ids and
 * taking platform and language code from the favourites API.
 */
package api.impl

import app.api.request.FavoritesActionRequest
import kotlin.jvm.internal.Lambda

internal class ClearAllFavouritesLambda(
    val favouritesApi: FavouritesApiImpl
) : Function1<String, FavoritesActionRequest>, Lambda<FavoritesActionRequest>(1) {
    /**
     * baseUrl and the provider code are read from favouritesApi on each call, not captured at
     * construction.
     */
    override fun invoke(session: String): FavoritesActionRequest {
        return FavoritesActionRequest(
            "clearAll",
            null,
            sportId = null,
            matchId = null,
            session = session,
            platform = favouritesApi.baseUrl,
            langId = favouritesApi.getProviderCode(),
        )
    }
}
