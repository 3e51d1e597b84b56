/*
 * A single shared instance, so its timestamp is fixed when the object is first initialized.
 */
package app.analytics2

import java.io.Serializable

object ShareHistoryBetAttemptEvent : AnalyticsEvent() {

    override val name = "share_history_bet_attempt"

    override fun getParameters() = mapOf<String, Serializable?>()
}
