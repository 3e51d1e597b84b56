/*
 * Records a filter search that produced results, sending only the screen's analytics value, with
 * the results themselves left out.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

internal class ClickFilterSearchWithResultsEvent(
    val screen: Screen
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "screen" to screen.analyticsValue
        )

    companion object {
        const val eventName = "click_filter_search_with_results"
    }
}
