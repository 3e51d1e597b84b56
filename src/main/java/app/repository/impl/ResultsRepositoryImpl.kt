/*
 * Fetches the matches for one sport on one day, passing the timestamp to the results API formatted
 * as yyyy-MM-dd. Network errors with code 400 or 404 yield an empty list. Any other
 * BaseNetworkException is rethrown to the caller.
 */
package app.repository.impl

import api.ApiScope
import app.repository.StatisticsRepository
import app.util.DateFormats
import com.work.networkext.exceptions.BaseNetworkException
import model.Match
import model.Sport

class ResultsRepositoryImpl(
    private val apiScope: ApiScope
) : StatisticsRepository {

    /**
     * Created once per repository and reused for every request.
     */
    private val dateFormat = DateFormats.createDateFormat("yyyy-MM-dd")

    override suspend fun getStatistics(
        timestamp: Long,
        sport: Sport
    ): List<Match> {
        return try {
            apiScope.mainApiProvider.provide().resultsApi.run {
                getMatchesByTeam(
                    DateFormats.formatTimestamp(timestamp, dateFormat),
                    sport
                )
            }
        } catch (e: BaseNetworkException) {
            // Bad request and not found mean there are no results
            when (e.code) {
                400, 404 -> {
                    emptyList()
                }
                else -> throw e
            }
        }
    }
}
