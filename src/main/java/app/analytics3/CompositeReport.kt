/*
 * Fans each analytics callback out to an ordered list of reporting delegates, in the order they
 * were added.
 */
package app.analytics3

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.analytics2.PromoEvent
import com.welteza.app.model.AppReportDelegateList
import com.welteza.app.model.User

class CompositeReport(
    delegatesParam: AppReportDelegateList?,
    application: Application,
    adminReport: AdminReport,
    firebaseReport: FirebaseReport,
    oneSignalReport: OneSignalReport,
    clickHouseReport: LiveService,
    localEventsReport: LocalEventsReport,
) : AnalyticsListener {
    val delegates: AppReportDelegateList
    init {
        // Appends to the caller's list when one is given, so entries already in it run before the
        // built-in delegates; otherwise it starts from an empty list.
        val delegates = delegatesParam ?: AppReportDelegateList(listOf())
        delegates.add(adminReport)
        delegates.add(localEventsReport)
        delegates.add(firebaseReport)
        delegates.add(AppsFlyerReport(application))
        delegates.add(LoggingReport())
        delegates.add(NoopReport())
        delegates.add(clickHouseReport)
        delegates.add(oneSignalReport)
        this.delegates = delegates
    }
    override fun onUserUpdated(user: User) {
        delegates.forEach { it.onUserUpdated(user) }
    }
    override fun onReportReady(event: AnalyticsEvent) {
        // PromoEvents with this sportId are dropped before any delegate sees them; user updates
        // and flushes are not filtered.
        if (event is PromoEvent && event.sportId == -20199) {
            return
        }
        delegates.forEach { it.onReportReady(event) }
    }
    override fun onFlush() {
        delegates.forEach { it.onFlush() }
    }
}
