package app.analytics3

import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User

/** Writes every analytics event to the app log, under the ANALYTICS tag. */
class LoggingReport : AnalyticsListener {
    override fun onUserUpdated(user: User) = Unit

    override fun onReportReady(event: AnalyticsEvent) = KoinHelper.logger.logWithTag(event, "ANALYTICS")

    override fun onFlush() = Unit
}
