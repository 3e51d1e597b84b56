/*
 * Decides whether a match video is on now, will be on later, or unavailable, by combining the
 * video record with the match's type and start time.
 */
package com.welteza.app.model

import model.MatchType
import app.match2.MatchVideoId

fun MatchVideoId.checkAvailability(check: MatchVideoIdCheck): MatchVideoAvailability {
    if (check.matchId != this.id) return MatchVideoAvailability.NOT

    return when (check.matchType) {
        MatchType.LINE -> if (isOnNow) {
            MatchVideoAvailability.IS_ON_NOW
        } else {
            MatchVideoAvailability.WILL_BE
        }
        MatchType.LIVE -> if (isOnNow) {
            MatchVideoAvailability.IS_ON_NOW
        } else if (check.wasStarted()) {
            MatchVideoAvailability.NOT
        } else {
            MatchVideoAvailability.WILL_BE
        }
        MatchType.RESULTS -> MatchVideoAvailability.NOT
        else -> MatchVideoAvailability.NOT
    }
}
