/*
 * Builds the favourites "remove" request for one stored entry from a session string, taking
 * platform and language code from the favourites API.
 */
package api.impl

import model.FavouriteEntry
import app.api.request.FavoritesActionRequest
import kotlin.jvm.internal.Lambda

internal class RemoveFavouriteLambda(
    val favourite: FavouriteEntry,
    val favouritesApi: FavouritesApiImpl,
) : Function1<String, FavoritesActionRequest>, Lambda<FavoritesActionRequest>(1) {
    /**
     * Apart from the action string, every field is filled the same way as in the add builder.
     */
    override fun invoke(session: String): FavoritesActionRequest {
        return FavoritesActionRequest(
            action = "remove",
            null,
            sportId = favourite.sportId,
            matchId = favourite.matchId,
            session = session,
            platform = favouritesApi.baseUrl,
            langId = favouritesApi.getProviderCode(),
        )
    }
}
