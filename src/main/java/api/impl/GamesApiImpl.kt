/*
 * Wraps the games lobby Retrofit calls in BaseApiImpl's request helpers. Each method passes a
 * builder that turns the session into a request object, then a step that runs the endpoint with
 * that request and session and shapes the result. Two calls use the non-authenticated path and one
 * uses the authenticated path.
 */
package api.impl

import api.GamesLobbyApi
import api.dto.UrlPayload
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.FightMatchRequest
import app.api.request.NullableSessionRequest
import app.api.request.ProductSessionRequest
import error401handler.api.Error401Handler
import app.obvabex.requireData
import app.httpdata.HttpDataStorage
import app.network.parsing.requireNotBlank

class GamesApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    gamesRetrofitApi: GamesLobbyApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    val gamesRetrofitApi: GamesLobbyApi = gamesRetrofitApi

    suspend fun getEventCenterUFCUrl(matchId: Long): String {
        // The builder ignores the session, and the returned URL must not be blank.
        return makeRequestNotAuth(
            { _: String -> FightMatchRequest(matchId, getProviderCode(), baseUrl) }
        ) { request, session ->
            val payload: UrlPayload = requireData(gamesRetrofitApi.getMtImage(request, session))
            val url = payload.url
            url.requireNotBlank("url")
        }
    }

    suspend fun getOddinLobbyHtml(): String {
        // Returns the raw response body as text.
        return makeRequestNotAuth(
            { session: String -> NullableSessionRequest(session, baseUrl, getProviderCode()) }
        ) { request, session ->
            gamesRetrofitApi.getOddinLobby(request, session).string()
        }
    }

    suspend fun getLobbyByName(lobbyName: String): String {
        // Result shaping is handed to SportGamesTvLobbyUrlContinuation.
        return makeRequestAuth(
            false,
            { session: String -> ProductSessionRequest(lobbyName, session, baseUrl, getProviderCode()) },
            SportGamesTvLobbyUrlContinuation(this)
        )
    }
}
