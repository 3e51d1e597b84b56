/*
 * Reports a next match click, sending the source screen's analytics value and the chosen chain
 * item's match and sport ids.
 */
package app.analytics2

import com.welteza.app.model.MatchChain
import com.welteza.app.model.Screen
import java.io.Serializable

class NextMatchClickEvent(
    val item: MatchChain.Item,
    val fromScreen: Screen,
) : AnalyticsEvent() {

    override val name = "match_screen_click_next_match"

    override fun getParameters() = mapOf<String, Serializable?>(
        "screen" to fromScreen.analyticsValue,
        "match_id" to item.matchId,
        "sport_id" to item.sportId,
    )
}
