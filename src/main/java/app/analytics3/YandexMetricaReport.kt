/*
 * Forwards every analytics event except screen views to YandexMetrica as its name plus a flat JSON
 * string of its values. Each non-null value from NullFlows.sharedEmptyFlow is reported as a
 * CurrentProxy event. User updates and flushes do nothing.
 */
package app.analytics3

import app.analytics.AnalyticsListener
import com.welteza.app.model.User
import com.yandex.metrica.YandexMetrica
import app.contract.NullFlows
import app.analytics2.AnalyticsEvent
import app.analytics2.ScreenViewEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class YandexMetricaReport : AnalyticsListener, CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    init {
        NullFlows.sharedEmptyFlow.onEach { proxyUrl: String? ->
            proxyUrl?.let {
                // The value is wrapped in a one-entry map so it goes through toJsonString, giving
                // {"url":"<value>"}.
                val currentProxy = mapOf("url" to it)
                YandexMetrica.reportEvent("CurrentProxy", currentProxy.toJsonString())
            }
        }.launchIn(this)
    }

    // Builds a flat JSON object, skipping blank keys and null values
    private fun Map<out CharSequence, *>.toJsonString(): String = entries
        .map { if (it.key.isBlank() || it.value == null) null else """"${it.key}":"${it.value}"""" }
        .filterNotNull()
        .joinToString(prefix = "{", postfix = "}")

    override fun onUserUpdated(user: User) {
    }

    override fun onReportReady(event: AnalyticsEvent) {
        when (event) {
            is ScreenViewEvent -> {
            }

            else -> {
                // Entries are joined with ", " and every value is quoted, so a=1 and b=2 become
                // {"a":"1", "b":"2"}; an empty map gives {}.
                YandexMetrica.reportEvent(event.name, event.getValues().toJsonString())
            }
        }
    }

    override fun onFlush() {
    }
}
