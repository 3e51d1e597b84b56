package model

import java.io.Serializable

/**
 * Табы матчей
 */
data class MatchTab(
    val order: Int,
    val matchId: Long,
    val eventTypeId: String?,
    val eventTypeDefaultName: String?,
) : Serializable
