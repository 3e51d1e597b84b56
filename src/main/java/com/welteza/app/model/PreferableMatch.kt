package com.welteza.app.model

import model.Match
import model.MatchType

/** How the match screen keeps its match up to date: live, a line match loaded before its start, or a finished one (results). */
object PreferableMatch {
    enum class Type { LIVE, LOADED, PREFERRED }
}

val Match.preferableType: PreferableMatch.Type
    get() = when (type) {
        MatchType.LIVE -> PreferableMatch.Type.LIVE
        MatchType.RESULTS, MatchType.COMPLETED, MatchType.ARCHIVE -> PreferableMatch.Type.PREFERRED
        else -> PreferableMatch.Type.LOADED
    }
