package model

import java.io.Serializable

/**
 * Java serialization reaches every field, so Sport, MatchInfo and Championship must be
 * serializable.
 */
data class Match(
    val id: Long,
    val date: Long,
    val name: String,
    val type: MatchType,
    val sport: Sport,
    val status: MatchStatus,
    val team1Name: String,
    val team2Name: String,
    val matchInfo: MatchInfo,
    val betRadarId: Long,
    val championship: Championship,
    val onlySingleBets: Boolean,
    val hasEventCentreUFC: Boolean
) : Serializable
