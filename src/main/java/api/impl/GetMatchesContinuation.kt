/*
 * Loads a match slice for a dynamic path and maps it to events.
 */
package api.impl

import app.obvabex.valueOrDefault
import app.match.feed.EventMapper
import app.api.request.MatchTimeShiftRequest

/**
 * Gives valueOrDefault an empty list as the default, and passes config's champ comment flag to
 * toEvents.
 */
internal suspend fun MatchApiImpl.getMatchesContinuation(request: MatchTimeShiftRequest, dynamicPath: String) = with(EventMapper) {
    retrofitApi.getCustomSlice(request, dynamicPath).valueOrDefault(emptyList()).toEvents(
    config.isChampComment2Allowed
)}
