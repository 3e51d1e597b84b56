package com.welteza.app.model

import java.io.Serializable

/** A match's server id, as Match.id holds it. */
typealias MatchId = Long

/** A sport's server id, as Sport.id holds it. */
typealias SportId = Int

data class MatchChain(
    val items: List<Item>,
) : Serializable {
    /**
     * Null when matchId is the first item or not in the chain.
     */
    fun getLeftNeighbor(matchId: MatchId): Item? {
        val idx = findIndexForMatchId(matchId)

        return items.getOrNull(idx - 1)
    }

    /**
     * Null when matchId is the last item or not in the chain.
     */
    fun getRightNeighbor(matchId: MatchId): Item? {
        val idx = findIndexForMatchId(matchId)

        return items.getOrNull(idx + 1)
    }

    private fun findIndexForMatchId(matchId: MatchId): Int {
        // If a matchId appears twice, the first occurrence wins.
        items.forEachIndexed { index, item ->
            if (item.matchId == matchId) return index
        }
        // Far out of range, so neighbour lookups for an unknown match yield null
        return -10_000
    }

    data class Item(
        val matchId: MatchId,
        val sportId: SportId,
    ) : Serializable
}
