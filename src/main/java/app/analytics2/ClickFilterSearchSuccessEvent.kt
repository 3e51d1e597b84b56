/*
 * Records choosing a match from filter search results, copying the match id, its sport's id and
 * name, and the match name along with the screen's analytics value.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable
import model.Match

internal class ClickFilterSearchSuccessEvent(
    val match: Match,
    val screen: Screen
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable?>
        = mapOf(
            "screen" to screen.analyticsValue,
            "match_id" to match.id,
            "sport_id" to match.sport.id,
            "sport_name" to match.sport.name,
            "match_name" to match.name
        )

    companion object {
        const val eventName = "click_filter_search_success"
    }
}
