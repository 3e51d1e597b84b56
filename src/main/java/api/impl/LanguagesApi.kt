/*
 * Loads the list of languages without authentication. The first lambda builds a platform request
 * from baseUrl, and the second calls the languages API, unwraps the data and turns each usable
 * item into a Language2.
 */
package api.impl

import error401handler.api.Error401Handler
import api3.BaseApiV1Config
import api3.Labeled
import model.Language2
import app.api.request.PlatformRequest
import app.obvabex.requireData
import app.httpdata.HttpDataStorage
import api.LangsApi

class LanguagesApi(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val languageRetrofitApi: LangsApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * A null items list yields an empty list rather than an error.
     */
    suspend fun getLanguages(): List<Language2> = makeRequestNotAuth({
        PlatformRequest(platform = baseUrl)
    }) { request, transformedSessionId ->
        val response = languageRetrofitApi.getLangs(request, transformedSessionId)

        // Entries without a numeric id or a non-blank title are skipped
        response.requireData().items?.let { items ->
            val languages = ArrayList<Language2>()
            items.forEach { item ->
                val id = item.id?.toIntOrNull()
                // For example, id "3" with header "English" becomes Language2(3, "English"), while
                // id "x" or header "  " drops the item.
                val title = item.header?.takeIf { it.isNotBlank() }
                if (id != null && title != null) {
                    languages.add(Language2(id, title))
                }
            }
            // Kept items stay in the same order as the source items.
            languages
        } ?: emptyList()
    }
}
