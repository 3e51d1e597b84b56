/*
 * Records a tap on withdraw, sending the screen's analytics value, with its event name constant
 * private to the class.
 */
package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

internal class WithdrawClickEvent(
    val screen: Screen
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "screen" to screen.analyticsValue
        )

    companion object {
        private const val eventName = "click_withdraw"
    }
}
