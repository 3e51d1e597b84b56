/*
 * Looks up a match's video record in a map keyed by match id and reduces its availability to a
 * yes/no answer.
 */
package com.welteza.app.model

import model.Match
import app.match2.MatchVideoId

fun Map<Long, MatchVideoId?>.checkAvailability(check: MatchVideoIdCheck): MatchVideoAvailability {
    // A missing key and a null entry both give NOT.
    return this[check.matchId]?.checkAvailability(check) ?: MatchVideoAvailability.NOT
}

fun Map<Long, MatchVideoId?>.hasVideo(match: Match): Boolean {
    val check = match.toMatchVideoIdCheck()
    return when (checkAvailability(check)) {
        MatchVideoAvailability.IS_ON_NOW -> true
        MatchVideoAvailability.WILL_BE -> true
        MatchVideoAvailability.NOT -> false
    }
}
