/*
 * Records the favourites guide event, carrying only the analytics value of the screen on which it
 * was triggered.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

internal class GuideFavouritesEvent(
    val screen: Screen
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "screen" to screen.analyticsValue
        )

    companion object {
        const val eventName = "guide_favourites"
    }
}
