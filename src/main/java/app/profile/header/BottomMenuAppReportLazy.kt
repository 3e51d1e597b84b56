/*
 * Returns the analytics listener from the given Koin component each time it is invoked, caching
 * nothing.
 */
package app.profile.header

import app.analytics.AnalyticsListener
import koin.KoinComponent
import org.koin.core.component.get

class BottomMenuAppReportLazy(private val kc: KoinComponent): () -> AnalyticsListener {

    override fun invoke(): AnalyticsListener {
        return kc.get<AnalyticsListener>()
    }
}
