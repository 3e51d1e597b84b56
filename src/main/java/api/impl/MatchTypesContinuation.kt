/*
 * Loads all match statuses for a MatchScheduleRequest and converts each raw entry with
 * ScoreMapper.
 */
package api.impl

import api.dto.RawScore
import app.api.request.MatchScheduleRequest
import app.match.feed.ScoreMapper

internal class MatchTypesContinuation(
    private val api: MatchApiImpl
) : suspend (Any, Any?) -> List<Any?> {
    override suspend operator fun invoke(request: Any, language: Any?): List<Any?> {
        val retrofitApi = api.retrofitApi
        val dataResponse = retrofitApi.listMatchStatusesAll(
            request as MatchScheduleRequest,
            language as String
        )
        // The data is cast unchecked to a list of RawScore, and a null list gives an empty result
        // rather than an error.
        val nullable = dataResponse.data as List<RawScore>?
        if (nullable == null) {
            return emptyList()
        } else {
            return nullable.map {
                ScoreMapper.toScore(it)
            }
        }
    }
}
