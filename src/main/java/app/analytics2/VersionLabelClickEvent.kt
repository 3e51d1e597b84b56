/*
 * Reports a version label click, sent with the analytics value of the screen where it occurred.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

class VersionLabelClickEvent(
    val screen: Screen,
) : AnalyticsEvent() {

    override val name = "click_version_label"

    override fun getParameters() = mapOf<String, Serializable?>(
        "screen" to screen.analyticsValue,
    )
}
