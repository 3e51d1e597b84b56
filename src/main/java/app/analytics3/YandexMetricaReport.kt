package app.analytics3

import app.analytics.AnalyticsListener
import com.welteza.app.model.User
import com.yandex.metrica.YandexMetrica
import app.contract.NullFlows
import app.analytics2.AnalyticsEvent
import app.analytics2.ScreenViewEvent
import kotlin.coroutines.CoroutineContext
import o10.d0_2
import o10.m1_2
import o10.q0_2
import r10.g_2
import r10.x_2

class YandexMetricaReport : AnalyticsListener, d0_2 {
    override val coroutineContext: CoroutineContext = q0_2.b + m1_2.a()

    init {
        // Nothing is reported for a null proxy url.
        g_2.i(x_2(NullFlows.sharedEmptyFlow) { proxyUrl: String? ->
            proxyUrl?.let {
                val currentProxy = mapOf("url" to it)
                YandexMetrica.reportEvent("CurrentProxy", currentProxy.toJsonString())
            }
        }, this)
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
                // Every event except screen views is sent. Its values are flattened to quoted
                // strings, e.g. mapOf("a" to 1) gives {"a":"1"}. Entries are joined with ", ".
                YandexMetrica.reportEvent(event.name, event.getValues().toJsonString())
            }
        }
    }

    override fun onFlush() {
    }
}
