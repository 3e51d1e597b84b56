/*
 * Fetches top match ids without authorization. The request builder fills the platform, time shift
 * and language from the base API settings. The request step then flattens the nested response into
 * a set of ids.
 */
package api.impl

import api.TopMatchesApi
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.PlatformTimeShiftRequest
import app.obvabex.valueOrDefault
import app.httpdata.HttpDataStorage
import error401handler.api.Error401Handler

class TopMatchesApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val topMatchesRetrofitApi: TopMatchesApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * Walks three nested maps, ignoring their keys, and keeps only ids that parse as Long. For
     * example, "42" adds 42, while a null id or "x1" is skipped. Repeated ids collapse into one in
     * the hash set.
     */
    suspend fun getTopMatchesIds(): Set<Long> =
        makeRequestNotAuth(
            requestBuilder = {
                PlatformTimeShiftRequest(
                    platform = baseUrl,
                    timeShift = retryCount,
                    langId = getProviderCode()
                )
            },
            request = { requestData, token ->
                val result = valueOrDefault(topMatchesRetrofitApi.getTopMatches(requestData, token), emptyMap())
                val matchesIds = hashSetOf<Long>()
                result.forEach { (_, leagues) ->
                    leagues.forEach { (_, matches) ->
                        matches.forEach { (_, matchIdResponse) ->
                            matchIdResponse.matchId?.toLongOrNull()?.let { id: Long ->
                                matchesIds.add(id)
                            }
                        }
                    }
                }
                matchesIds
            }
        )
}
