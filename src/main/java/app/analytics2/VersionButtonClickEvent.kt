/*
 * Reports a version button click, tagged with the analytics value of the current screen.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

class VersionButtonClickEvent(
    val screen: Screen,
) : AnalyticsEvent() {

    override val name = "click_version_button"

    override fun getParameters() = mapOf<String, Serializable?>(
        "screen" to screen.analyticsValue,
    )
}
