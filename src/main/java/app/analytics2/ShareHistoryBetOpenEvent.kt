/*
 * Reports opening of bet history sharing, with the source screen sent under the screen key.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

class ShareHistoryBetOpenEvent(
    val fromScreen: Screen
) : AnalyticsEvent() {

    override val name = "share_history_bet_open"

    override fun getParameters() = mapOf<String, Serializable?>("screen" to fromScreen.analyticsValue)
}
