package app.analytics3

import app.analytics.AnalyticsListener
import com.welteza.app.model.User
import com.welteza.app.model.toTechnicalInformation
import app.contract.NullFlows
import app.analytics2.AnalyticsEvent
import io.sentry.h2_2
import io.sentry.protocol.a0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SentryReport : AnalyticsListener, CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    init {
        // A null API url is skipped, so the tag keeps its previous value.
        (NullFlows.sharedEmptyFlow as Flow<String?>).onEach { apiUrl: String? ->
            apiUrl?.let {
                h2_2.e("api_url", it)
            }
        }.launchIn(this)
    }

    override fun onUserUpdated(user: User) {
        val currentUserIdFromUser = user.info.login
        h2_2.f(a0_2().apply {
            b = currentUserIdFromUser
        })
        // "last_login" holds the server id, not a time.
        h2_2.e("last_login", currentUserIdFromUser)
        h2_2.e("additional_tech_info", user.toTechnicalInformation())
    }

    override fun onReportReady(event: AnalyticsEvent) {
    }

    /**
     * Clears the user and the tech-info tag, so later reports carry no user data.
     */
    override fun onFlush() {
        h2_2.f(null)
        h2_2.e("additional_tech_info", "")
    }
}
