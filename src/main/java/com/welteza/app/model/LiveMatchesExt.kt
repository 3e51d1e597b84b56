/*
 * Extensions on LiveMatches: one applies user trimming info to the match list, and the other
 * flattens the matches into a MatchChain.
 */
package com.welteza.app.model

import model.LiveMatches
import model.UserTrimmingInfo

fun LiveMatches.applyTrimmingInfo(
    info: UserTrimmingInfo?,
): LiveMatches {
    // A null info returns the same instance unchanged, with no copy made.
    if (info == null) return this

    return copy(
        matches = matches.applyTrimmingInfo(info)
    )
}

fun LiveMatches?.toMatchChain(): MatchChain {
    val innerMatches = this?.matches
    // A null receiver and a null match list both reach toMatchChain as null.
    val matches = if (this == null || innerMatches == null) {
        null
    } else {
        innerMatches.map { it.match }
    }

    return matches.toMatchChain()
}
