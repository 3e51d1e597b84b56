/*
 * Hand-built map operator that turns each card type from upstream into a DriveState, with the flag
 * for the matching type set and the others false.
 */
package app.guide

import com.welteza.app.model.UIMatchCardType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MatchTypeMapFlow(
    private val upstream: Flow<UIMatchCardType>,
    private val viewModel: GuideMatchTypeViewModel
) : Flow<DriveState> {

    override suspend fun collect(collector: FlowCollector<DriveState>) {
        // Each collect wraps the collector anew, so every collection runs its own mapping.
        upstream.collect(MatchTypeMapCollector(collector, viewModel))
    }

    private class MatchTypeMapCollector<T>(
        private val downstream: FlowCollector<DriveState>,
        private val viewModel: GuideMatchTypeViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any value other than the three listed types yields all three flags false.
            value as UIMatchCardType
            // Flags in order: modern, classic, compact
            val state = DriveState(
                value == UIMatchCardType.MODERN,
                value == UIMatchCardType.CLASSIC,
                value == UIMatchCardType.COMPACT
            )

            downstream.emit(state)
        }
    }
}
