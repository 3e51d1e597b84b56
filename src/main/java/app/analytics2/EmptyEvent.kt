/*
 * Event with an empty name whose parameters map login and currency both to null.
 */
package app.analytics2

import java.io.Serializable

internal class EmptyEvent : AnalyticsEvent() {

    override val name = ""

    override fun getParameters(): Map<String, Serializable?>
        = mapOf(
            "login" to null,
            "currency" to null
        )
}
