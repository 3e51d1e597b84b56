/*
 * Summarizes a match by its sport, status and championship; Java serialization needs each field
 * type to be Serializable too.
 */
package model

import java.io.Serializable

data class LightMatch(
    val id: Long,
    val name: String,
    val date: Long,
    val type: MatchType,
    val sport: Sport,
    val status: MatchStatus,
    val championship: Championship
) : Serializable
