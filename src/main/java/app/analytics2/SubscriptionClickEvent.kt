/*
 * Reports a subscription click; the click type's analytics value is sent under the from key.
 */
package app.analytics2

import com.welteza.app.model.SubscriptionClickType
import java.io.Serializable

class SubscriptionClickEvent(
    val type: SubscriptionClickType
) : AnalyticsEvent() {

    override val name = "subscription_click"

    override fun getParameters() = mapOf<String, Serializable?>("from" to type.analyticsValue)
}
