/*
 * Records a time filter choice on a screen, adding the filter only when one narrows the list.
 */
package app.analytics2

import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import java.io.Serializable

internal class ClickFilterTimeEvent(
    val screen: Screen,
    val timeFilter: TimeFilter?
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable?>
        {
            val map = mutableMapOf<String, Serializable?>()
            map["screen"] = screen.analyticsValue
            // Null and TimeFilter.ALL both leave out the filter_time key entirely, so choosing ALL
            // yields a map holding only screen.
            if (timeFilter != null && timeFilter != TimeFilter.ALL) {
                map["filter_time"] = timeFilter.analyticsValue
            }
            return map
        }

    companion object {
        const val eventName = "click_filter_time"
    }
}
