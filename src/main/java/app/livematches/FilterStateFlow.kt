/*
 * Turns a stream of LiveMatchesFilter values into LiveFilterPair values for the filter chips. As
 * each filter arrives, it picks the selected or unselected chip state for video and for statistics
 * from the view model's filterChips, then emits them downstream with a flag for whether any filter
 * is active.
 */
package app.livematches

import com.welteza.app.model.LiveMatchesFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterStateFlow(
    private val upstream: Flow<LiveMatchesFilter>,
    private val viewModel: LiveMatchesViewModel
) : Flow<LiveFilterPair> {
    override suspend fun collect(
        collector: FlowCollector<LiveFilterPair>
    ) {
        upstream.collect {
            viewModel.filterChips.run {
                val withVideoState = if (it.onlyWithVideo) withVideoSelected else withVideoUnselected
                val withStatisticsState =
                    if (it.onlyWithStatistics) withStatisticsSelected else withStatisticsUnselected
                // The third value is true when either the video or the statistics flag is set.
                collector.emit(
                    LiveFilterPair(withVideoState, withStatisticsState, it.onlyWithVideo || it.onlyWithStatistics)
                )
            }
        }
    }
}
