/*
 * Requests the sport games TV lobby for the given language and returns the lobby url taken from
 * the required response data.
 */
package api.impl

import app.api.request.ProductSessionRequest
import app.obvabex.requireData
import app.network.parsing.requireNotBlank

internal class SportGamesTvLobbyUrlContinuation(
    private val impl: GamesApiImpl,
) : suspend (ProductSessionRequest, String) -> String {
    override suspend fun invoke(request: app.api.request.ProductSessionRequest, lang: String): String {
        val response = impl.gamesRetrofitApi.getSportGamesTvLobby(request, lang)
        // requireData is applied before the url is read.
        val value = response.requireData()
        val url = value.url
        // A blank url is rejected; otherwise it is returned unchanged.
        return url.requireNotBlank("url")
    }
}
