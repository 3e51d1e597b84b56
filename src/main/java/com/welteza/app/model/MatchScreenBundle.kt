/*
 * Carries a match, its id, the source screen and its MatchChain to a match screen, and is
 * Serializable. equals, hashCode and toString cover all four properties, like a data class would.
 */
package com.welteza.app.model

import model.Match
import java.io.Serializable

class MatchScreenBundle(
    val match: Match?,
    val matchId: Long,
    val fromScreen: Screen,
    val matchChain: MatchChain,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchScreenBundle) return false

        if (match != other.match) return false
        if (matchId != other.matchId) return false
        if (fromScreen != other.fromScreen) return false
        if (matchChain != other.matchChain) return false

        return true
    }

    /**
     * Uses the same four properties as equals, so equal bundles hash alike. A null match
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = match?.hashCode() ?: 0
        result = 31 * result + matchId.hashCode()
        result = 31 * result + fromScreen.hashCode()
        result = 31 * result + matchChain.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchScreenBundle(match=$match, matchId=$matchId, fromScreen=$fromScreen, matchChain=$matchChain)"
    }


}
