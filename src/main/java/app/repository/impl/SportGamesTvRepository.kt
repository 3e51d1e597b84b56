package app.repository.impl

import app.api.ApiScope
import app.repository.CodeStore

/** The SportGames TV lobby: the page address of the lobby named by the key, for the signed-in user. */
class SportGamesTvRepository(private val apiScope: ApiScope) : CodeStore {

    override suspend fun getCode(actionKey: String?): String? =
        apiScope.apiCall().await().gamesApi.getLobbyByName(actionKey.orEmpty())
}
