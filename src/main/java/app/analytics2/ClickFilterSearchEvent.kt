/*
 * Records opening of the filter search, sending only the analytics value of the screen where it
 * happened.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

internal class ClickFilterSearchEvent(
    val screen: Screen
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "screen" to screen.analyticsValue
        )

    companion object {
        const val eventName = "click_filter_search"
    }
}
