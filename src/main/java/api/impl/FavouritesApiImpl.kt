/*
 * Sends favourite actions and reads the favourites list over authenticated requests. Add, remove,
 * bulk remove and clear each hand a session-to-request builder to performCall. performCall passes
 * that builder to makeRequestAuth with a FavouritesFetchContinuation, so every action finishes the
 * same way. getMatches uses its own continuation, which fetches match cards and maps them to
 * events.
 */
package api.impl

import api.FavoritesApi
import api.dto.BaseResponse
import api3.BaseApiV1Config
import api3.Labeled
import api3.StringMapper
import app.api.request.FavoritesActionRequest
import app.api.request.NoCutSessionRequest
import api.dto.MatchCard
import app.obvabex.valueOrDefault
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.match.feed.EventMapper
import model.FavouriteEntry

class FavouritesApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val callback: StringMapper,
    val favouritesRetrofitApi: FavoritesApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun addFavourite(favourite: FavouriteEntry) {
        performCall(AddFavouriteLambda(favourite, this))
    }

    suspend fun removeFavourite(favourite: FavouriteEntry) {
        performCall(RemoveFavouriteLambda(favourite, this))
    }

    suspend fun clearFavourites() {
        // Clearing sends the "clear" action with the three entry-specific arguments set to null.
        performCall { session -> FavoritesActionRequest("clear", null, null, null, session, baseUrl, getProviderCode()) }
    }

    suspend fun removeFavourites(favourites: List<FavouriteEntry>) {
        // An empty list returns before any request is made.
        if (favourites.isEmpty()) return
        // Each entry is mapped by MatchIdJsonMapper and wrapped as one array, e.g. two
        // entries give "[a,b]".
        val string =
            favourites.joinToString(
                separator = ",",
                prefix = "[",
                postfix = "]",
                transform = MatchIdJsonMapper
            )
        performCall(RemoveSessionRequest(this, string))
    }

    suspend fun performCall(block: (String) -> FavoritesActionRequest) {
        makeRequestAuth(false, block, FavouritesFetchContinuation(this))
    }

    suspend fun getMatches() =
        makeRequestAuth(false, { it: String ->
            val baseUrl = baseUrl
            val providerCode = getProviderCode()
            NoCutSessionRequest(providerCode, it, baseUrl)
        }) { it1: NoCutSessionRequest, it2: String ->
            val response: BaseResponse<List<MatchCard>> = favouritesRetrofitApi.listFavorites(it1, it2)
            // A response without a value falls back to an empty list before mapping.
            val data: List<MatchCard> = response.valueOrDefault(emptyList())
            // EventMapper is brought into scope so its toEvents extension can map the cards, using
            // the config's isChampComment2Allowed flag.
            with(EventMapper) { data.toEvents(config.isChampComment2Allowed) }
        }

}
