package api.impl

import app.api.request.ProductSessionRequest
import app.obvabex.requireData
import app.network.parsing.requireNotBlank

internal class SportGamesTvLobbyUrlContinuation(
    private val impl: GamesApiImpl,
) : IfApiContinuation<String> {
    override suspend fun invoke(request: app.api.request.ProductSessionRequest, lang: String): String {
        val response = impl.retrofitApi.getSportGamesTvLobby(request, lang)
        val value = response.requireData()
        val url = value.url
        // Called only for its check on url; its result is unused and url is returned unchanged.
        url.requireNotBlank("url")
        return url
    }
}
