/*
 * Returns an AnalyticsListener by asking the given KoinComponent for one each time it is invoked.
 */
package app.profile.header

import app.analytics.AnalyticsListener
import koin.KoinComponent
import org.koin.core.component.get

class AnalyticsLazyResolver(private val holder: KoinComponent) : () -> AnalyticsListener {
    override fun invoke(): AnalyticsListener {
        return holder.get()
    }
}
