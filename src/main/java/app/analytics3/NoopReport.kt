package app.analytics3

import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import com.welteza.app.model.User

/** The report slot that takes events and sends them nowhere. */
class NoopReport : AnalyticsListener {
    override fun onUserUpdated(user: User) = Unit

    override fun onReportReady(event: AnalyticsEvent) = Unit

    override fun onFlush() = Unit
}
