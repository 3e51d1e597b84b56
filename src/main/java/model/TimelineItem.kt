/*
 * Describes one timeline event with its players and an optional score.
 */
package model

import java.io.Serializable

data class TimelineItem(
    val id: String,
    val type: TimelineEventType,
    val score: Score?,
    val sportId: Int,
    val players: List<Player>,
    val sportEventTime: String,
    val competitorType: Competitor.CompetitorType?
) : Serializable {
    /**
     * Returns the first player in list order with the role, or null when none matches or the list
     * is empty.
     */
    fun findPlayer(role: Player.PlayerRole): Player? {
        return players.firstOrNull { it.role == role }
    }
}
