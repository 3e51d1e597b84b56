/*
 * Builds the favourites "add" request for one stored entry from a session string, taking platform
 * and language code from the favourites API it holds; instances are handed on as request-building
 * functions.
 */
package api.impl

import model.FavouriteEntry
import app.api.request.FavoritesActionRequest
import kotlin.jvm.internal.Lambda

internal class AddFavouriteLambda(
    val favourite: FavouriteEntry,
    val favouritesApi: FavouritesApiImpl,
) : Function1<String, FavoritesActionRequest>, Lambda<FavoritesActionRequest>(1) {
    /**
     * The session is sent as given, while sportId and matchId come straight from the stored entry.
     */
    override fun invoke(session: String): FavoritesActionRequest {
        return FavoritesActionRequest(
            action = "add",
            null,
            sportId = favourite.sportId,
            matchId = favourite.matchId,
            session = session,
            platform = favouritesApi.baseUrl,
            langId = favouritesApi.getProviderCode(),
        )
    }
}
