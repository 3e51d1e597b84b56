package api.impl

import app.api.request.FavoritesActionRequest

/**
 * Hands the service result back unchanged, so failures stay inside the InternalResult for the
 * caller to handle.
 */
internal class FavouritesFetchContinuation(
    private val owner: FavouritesApiImpl,
) : suspend (FavoritesActionRequest, String) -> InternalResult<FavoritesContent> {

    override suspend operator fun invoke(req: FavoritesActionRequest, token: String): InternalResult<FavoritesContent> {
        val initial = owner.favouritesApi.updateFavorites(req, token)
        return initial
    }
}
