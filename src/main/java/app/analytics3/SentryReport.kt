/*
 * Mirrors user and endpoint details into Sentry's global scope so later error reports carry them.
 * The constructor collects NullFlows.sharedEmptyFlow for the object's lifetime. onUserUpdated sets
 * the user id and tags, and onFlush clears the user.
 */
package app.analytics3

import app.analytics.AnalyticsListener
import com.welteza.app.model.User
import com.welteza.app.model.toTechnicalInformation
import app.contract.NullFlows
import app.analytics2.AnalyticsEvent
import io.sentry.Sentry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SentryReport : AnalyticsListener, CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    init {
        // Collection runs on this IO scope until the scope is cancelled; null emissions are
        // skipped and each non-null value overwrites the api_url tag.
        NullFlows.sharedEmptyFlow.onEach { apiUrl: String? ->
            apiUrl?.let {
                Sentry.setTag("api_url", it)
            }
        }.launchIn(this)
    }

    override fun onUserUpdated(user: User) {
        val currentUserIdFromUser = user.info.login
        Sentry.setUser(io.sentry.protocol.User().apply {
            id = currentUserIdFromUser
        })
        Sentry.setTag("last_login", currentUserIdFromUser)
        Sentry.setTag("additional_tech_info", user.toTechnicalInformation())
    }

    override fun onReportReady(event: AnalyticsEvent) {
    }

    override fun onFlush() {
        Sentry.setUser(null)
        Sentry.setTag("additional_tech_info", "")
    }
}
