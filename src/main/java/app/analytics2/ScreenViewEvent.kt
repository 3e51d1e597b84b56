/*
 * Reports a screen view with the screen's analytics value and its class; a null class is omitted
 * from the sent values.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

class ScreenViewEvent(
    val screen: Screen,
    val screenClass: String?,
    val screenParameters: Map<String, Any>
) : AnalyticsEvent() {

    override val name = "screen_view"

    override fun getParameters() = mapOf<String, Serializable?>(
        "screen_name" to screen.analyticsValue,
        "screen_class" to screenClass,
    )
}
