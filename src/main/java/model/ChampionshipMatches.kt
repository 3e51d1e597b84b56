/*
 * Holds a sport, a championship and matches with stakes as one java.io.Serializable value.
 */
package model

import java.io.Serializable

data class ChampionshipMatches(
    val sport: Sport,
    val matches: List<MatchWithStakes>,
    val championship: Championship
) : Serializable
