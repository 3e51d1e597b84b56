/*
 * Reports a tap on a match video, sending the sport's id and name with the match id and name
 * unchanged; unlike ClickMatchEvent, zero ids are not turned into null.
 */
package app.analytics2

import java.io.Serializable
import model.Sport

class ClickMatchVideoEvent(
    val sport: Sport,
    val matchId: Long,
    val matchName: String,
) : AnalyticsEvent() {
    override val name: String = "click_match_video"

    override fun getParameters(): Map<String, Serializable?> {
        return mapOf(
            "sport_id" to sport.id,
            "match_id" to matchId,
            "sport_name" to sport.name,
            "match_name" to matchName,
        )
    }
}
