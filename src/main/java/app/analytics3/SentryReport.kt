package app.analytics3

import app.analytics.AnalyticsListener
import com.welteza.app.model.User
import com.welteza.app.model.toTechnicalInformation
import app.contract.NullFlows
import app.analytics2.AnalyticsEvent
import io.sentry.Sentry
import kotlin.coroutines.CoroutineContext
import o10.d0_2
import o10.m1_2
import o10.q0_2
import r10.g_2
import r10.x_2

class SentryReport : AnalyticsListener, d0_2 {
    override val coroutineContext: CoroutineContext = q0_2.b + m1_2.a()

    init {
        // A null API url is skipped, so the tag keeps its previous value.
        g_2.i(x_2(NullFlows.sharedEmptyFlow) { apiUrl: String? ->
            apiUrl?.let {
                Sentry.setTag("api_url", it)
            }
        }, this)
    }

    override fun onUserUpdated(user: User) {
        val currentUserIdFromUser = user.info.login
        Sentry.setUser(io.sentry.protocol.User().apply {
            id = currentUserIdFromUser
        })
        // "last_login" holds the server id, not a time.
        Sentry.setTag("last_login", currentUserIdFromUser)
        Sentry.setTag("additional_tech_info", user.toTechnicalInformation())
    }

    override fun onReportReady(event: AnalyticsEvent) {
    }

    /**
     * Clears the user and the tech-info tag, so later reports carry no user data.
     */
    override fun onFlush() {
        Sentry.setUser(null)
        Sentry.setTag("additional_tech_info", "")
    }
}
