/*
 * Builds a DateRequest for a date and a sport, with MatchApiImpl's baseUrl as platform, retryCount
 * as timeShift and provider code as langId.
 */
package api.impl

import app.api.request.DateRequest
import model.Sport

internal class SportDateRequestMapper(
    private val date: String,
    private val sport: Sport,
    private val api: MatchApiImpl
) : (Any?) -> DateRequest {
    override operator fun invoke(p1: Any?): DateRequest {
        // p1 must be a String or null, or the cast throws.
        val string = p1 as String?
        val lang = api.baseUrl
        val int = api.retryCount
        val row = api.getProviderCode()
        return DateRequest(
            date = date,
            id = sport.id,
            platform = lang,
            timeShift = int,
            langId = row,
        )
    }
}
