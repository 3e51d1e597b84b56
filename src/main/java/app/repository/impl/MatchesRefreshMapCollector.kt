/*
 * Maps each last-update value to one refresh bundle for the downstream collector. The bundle keeps
 * the value's timestamp and loading flag and attaches a fixed 180000 ms period, which bannersFlow
 * passes to delay before each load.
 */
package app.repository.impl

import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import kotlinx.coroutines.flow.FlowCollector

private const val MATCHES_AUTO_REFRESH_PERIOD_MS = 180000L

internal class MatchesRefreshMapCollector(
    private val collector: FlowCollector<MatchesRefreshBundle>
) : FlowCollector<LastUpdateWrapper> {
    override suspend fun emit(value: LastUpdateWrapper) {
        collector.emit(
            MatchesRefreshBundle(
                value.lastUpdate,
                MATCHES_AUTO_REFRESH_PERIOD_MS,
                value.emitLoading
            )
        )
    }
}
