/*
 * Reports a successful email change as an analytics event whose parameter map is always empty.
 */
package app.analytics2

import java.io.Serializable

internal class ChangeEmailSuccessEvent : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf()

    private companion object {
        const val eventName = "change_email_success"
    }
}
