/*
 * Records a support choice under the event name choose_support, sending the chosen SupportType's
 * enum constant name as type.
 */
package app.analytics2

import com.welteza.app.model.SupportType
import java.io.Serializable

internal class RalriVikEvent(
    val supportType: SupportType
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "type" to supportType.name
        )

    companion object {
        const val eventName = "choose_support"
    }
}
