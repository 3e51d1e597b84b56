/*
 * Records a tap on the deposit button, tagged with the analytics value of the screen it was tapped
 * on.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

internal class ClickDepositEvent(
    val screen: Screen
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "screen" to screen.analyticsValue
        )

    companion object {
        const val eventName = "click_deposit"
    }
}
