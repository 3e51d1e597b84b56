/*
 * Reports a video filter toggle; enabled is sent as a boxed Boolean beside the screen's analytics
 * value.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

class FilterVideoClickEvent(
    val screen: Screen,
    val enabled: Boolean,
) : AnalyticsEvent() {

    override val name = "click_filter_video"

    override fun getParameters() = mapOf<String, Serializable?>(
        "screen" to screen.analyticsValue,
        "enabled" to enabled,
    )
}
