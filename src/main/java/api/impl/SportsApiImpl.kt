/*
 * Loads sport data over the unauthenticated request path. getAllSports builds a platform and
 * language request inline and maps the response itself. The other two calls hand request building
 * and response handling to helper objects, passing this to them.
 */
package api.impl

import api.SportsApi
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.PlatformLangRequest
import app.obvabex.valueOrDefault
import app.httpdata.HttpDataStorage
import app.match.feed.LaneOrderComparator
import error401handler.api.Error401Handler
import model.Sport

class SportsApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val sportsRetrofitApi: SportsApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    /**
     * The response passes through valueOrDefault(emptyList()) and is sorted with
     * LaneOrderComparator before mapping. A null index becomes 0, a null name becomes an empty
     * string, and the third Sport argument is always null.
     */
    suspend fun getAllSports(): List<Sport> {
        return makeRequestNotAuth({
            PlatformLangRequest(
                platform = baseUrl,
                langId = getProviderCode()
            )
        }) { request, session ->
            sportsRetrofitApi.getSportsList(request, session)
                .valueOrDefault(emptyList())
                .sortedWith(LaneOrderComparator<Any>())
                .map { Sport(id = it.index ?: 0, name = it.name ?: "", null) }
        }
    }

    suspend fun getSportsList() =
        makeRequestNotAuth(SportsRequestMapper(this), GetSportsContinuation(this))

    /**
     * id reaches only the request builder.
     */
    suspend fun getSportById(id: Int) =
        makeRequestNotAuth(SportsRequestLambda(id, this), SportsByTimeLambda(this))
}
