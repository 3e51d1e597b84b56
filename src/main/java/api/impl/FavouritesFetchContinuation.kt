/*
 * Sends a favourites update request: it passes the request and token to the owner's Retrofit API
 * and returns that wrapped response without unwrapping it.
 */
package api.impl

import app.api.request.FavoritesActionRequest
import api.dto.BaseResponse

internal class FavouritesFetchContinuation(
    private val owner: FavouritesApiImpl,
) : suspend (FavoritesActionRequest, String) -> BaseResponse<Any> {

    override suspend operator fun invoke(req: FavoritesActionRequest, token: String): BaseResponse<Any> {
        val initial = owner.favouritesRetrofitApi.updateFavorites(req, token)
        return initial
    }
}
