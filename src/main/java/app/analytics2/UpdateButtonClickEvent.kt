/*
 * Reports an update button click with the analytics value of the screen it happened on.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

class UpdateButtonClickEvent(
    val screen: Screen,
) : AnalyticsEvent() {

    override val name = "click_update_button"

    override fun getParameters() = mapOf<String, Serializable?>(
        "screen" to screen.analyticsValue,
    )
}
