/*
 * Continuation for the live-matches request: it fetches sport groups for the session via getSlice
 * and treats a missing value as no groups. It then summarizes the groups with TimelineMapper,
 * using the request's timeShift and the config flag.
 */
package api.impl

import api.dto.BaseResponse
import api.dto.SportGroup
import model.LiveMatches
import app.api.request.LiveTimeShiftRequest
import app.obvabex.valueOrDefault
import app.match.feed.TimelineMapper

suspend fun getLiveMatchesContinuation(
    api: MatchApiImpl,
    request: LiveTimeShiftRequest,
    sessionId: String
): LiveMatches {
    val response: BaseResponse<List<SportGroup>> = api.retrofitApi.getSlice(request, sessionId)
    val items: List<SportGroup> = response.valueOrDefault(emptyList())
    val timeShift = request.timeShift
    val isChampComment2Allowed = api.config.isChampComment2Allowed
    return TimelineMapper.toSummary(items, null, timeShift, isChampComment2Allowed)
}
