/*
 * Ties a match type to the sport and match identifiers it belongs to.
 */
package model

import java.io.Serializable

data class MatchTypeWrapper(
    val sportId: Int,
    val matchId: Long,
    val matchType: MatchType
) : Serializable
