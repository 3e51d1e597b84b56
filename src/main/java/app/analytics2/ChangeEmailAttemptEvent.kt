/*
 * Reports an email change attempt, carrying only the shared fields.
 */
package app.analytics2

import java.io.Serializable

class ChangeEmailAttemptEvent : AnalyticsEvent() {

    override val name = "change_email_attempt"

    override fun getParameters() = mapOf<String, Serializable?>()
}
