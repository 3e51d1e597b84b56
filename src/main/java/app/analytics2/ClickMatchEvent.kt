/*
 * Reports a tap on a match, sending the source screen, the sport, championship and match ids and
 * names, and the time and video filters that were active.
 */
package app.analytics2

import app.util.nullIfEmpty
import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import model.LightMatch
import java.io.Serializable

class ClickMatchEvent(
    val screen: Screen,
    val lightMatch: LightMatch,
    val timeFilter: TimeFilter?,
    val videoEnabled: Boolean?,
) : AnalyticsEvent() {
    override val name: String = "click_match"

    override fun getParameters(): Map<String, Serializable?> {
        val screenName = screen.analyticsValue
        val sport = lightMatch.sport
        val championship = lightMatch.championship
        // Each id of 0 is turned into null, so a match with sport id 0 sends sport_id as null
        // rather than 0.
        val sportId = sport.id.takeIf { it != 0 }
        val champId = championship.id.takeIf { it != 0L }
        val matchId = lightMatch.id.takeIf { it != 0L }
        val sportName = sport.name.nullIfEmpty()
        val champName = championship.name.nullIfEmpty()
        val matchName = lightMatch.name.nullIfEmpty()
        // Both a missing filter and TimeFilter.ALL give null, so filter_time is only sent for a
        // narrowed time filter.
        val time = timeFilter.takeIf { it != null && it != TimeFilter.ALL }?.analyticsValue

        return mapOf(
            "screen" to screenName,
            "sport_id" to sportId,
            "champ_id" to champId,
            "match_id" to matchId,
            "sport_name" to sportName,
            "champ_name" to champName,
            "match_name" to matchName,
            "filter_time" to time,
            "filter_video_enabled" to videoEnabled,
        )
    }
}
