/*
 * Holds the favourites filter as a MutableStateFlow and exposes it to the screen as LiveData of
 * ElteRelViewState. Each filter value flows through ViewStateFlow, whose emitter turns it into
 * flags for switches, row visibility and time-filter chips. selectTimeFilter replaces the state to
 * toggle a time filter, and reports an analytics event only when it turns a filter on.
 */
package app.elteRel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickFilterTimeEvent
import com.welteza.app.model.ElteRel
import com.welteza.app.model.MatchTypeFilter
import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import app.repository.FavouriteFilterStore
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * appReport receives analytics events; elteRelRepository supplies the starting filter.
 */
class ElteRelViewModel(
    internal val appReport: AnalyticsListener,
    internal val elteRelRepository: FavouriteFilterStore
) : BaseViewModel() {

    private val filterMapper = ::ViewStateFlow

    /**
     * Seeded once from the repository's filter at construction. StateFlow drops a value equal to
     * the current one, so repeated equal writes produce no new view state.
     */
    internal val filterState = MutableStateFlow(elteRelRepository.filter)

    /**
     * asLiveData collects the mapped flow only while the LiveData has active observers.
     */
    val viewState: LiveData<ElteRelViewState> = filterState.mapToViewState().asLiveData()

    /**
     * Acts as a hand-written map: collecting it collects the state flow, which never completes, so
     * collect suspends until its coroutine is cancelled.
     */
    private class ViewStateFlow(private val flow: MutableStateFlow<ElteRel>) : Flow<ElteRelViewState> {
        override suspend fun collect(collector: FlowCollector<ElteRelViewState>) {
            flow.collect(ViewStateEmitter(collector))
        }

        private class ViewStateEmitter(
            private val collector: FlowCollector<ElteRelViewState>
        ) : FlowCollector<ElteRel> {
            override suspend fun emit(value: ElteRel) {
                // This when has no else branch, so a new ElteRel subtype will not
                // compile until it is handled here.
                val state = when (value) {
                    is ElteRel.Full -> {
                        // Full shows the configure-sports, timeline and statistics rows and copies
                        // their checked values. Each time flag compares against one TimeFilter, so
                        // FOR_12H sets only isTimeFilterFor12hSelected, and ALL leaves all seven
                        // false.
                        ElteRelViewState(
                            isOnlyLiveChecked = value.matchTypeFilter == MatchTypeFilter.ONLY_LIVE,
                            isHideCompletedChecked = value.hideCompleted,
                            isOnlyWithVideoChecked = value.onlyWithVideo,
                            isConfigureSportsVisible = true,
                            isOnlyWithTimelineVisible = true,
                            isOnlyWithTimelineChecked = value.onlyWithTimeline,
                            isOnlyWithStatisticsVisible = true,
                            isOnlyWithStatisticsChecked = value.onlyWithStatistics,
                            isTimeFilterTodaySelected = value.timeFilter == TimeFilter.TODAY,
                            isTimeFilterFor2hSelected = value.timeFilter == TimeFilter.FOR_2H,
                            isTimeFilterFor6hSelected = value.timeFilter == TimeFilter.FOR_6H,
                            isTimeFilterFor12hSelected = value.timeFilter == TimeFilter.FOR_12H,
                            isTimeFilterFor24hSelected = value.timeFilter == TimeFilter.FOR_24H,
                            isTimeFilterFor3dSelected = value.timeFilter == TimeFilter.FOR_3D,
                            isTimeFilterForWeekSelected = value.timeFilter == TimeFilter.FOR_WEEK,
                        )
                    }
                    is ElteRel.NewFull -> {
                        // NewFull hides those three rows and forces their checked flags false; the
                        // live, hide-completed, video and time flags are computed as for Full.
                        ElteRelViewState(
                            isOnlyLiveChecked = value.matchTypeFilter == MatchTypeFilter.ONLY_LIVE,
                            isHideCompletedChecked = value.hideCompleted,
                            isOnlyWithVideoChecked = value.onlyWithVideo,
                            isConfigureSportsVisible = false,
                            isOnlyWithTimelineVisible = false,
                            isOnlyWithTimelineChecked = false,
                            isOnlyWithStatisticsVisible = false,
                            isOnlyWithStatisticsChecked = false,
                            isTimeFilterTodaySelected = value.timeFilter == TimeFilter.TODAY,
                            isTimeFilterFor2hSelected = value.timeFilter == TimeFilter.FOR_2H,
                            isTimeFilterFor6hSelected = value.timeFilter == TimeFilter.FOR_6H,
                            isTimeFilterFor12hSelected = value.timeFilter == TimeFilter.FOR_12H,
                            isTimeFilterFor24hSelected = value.timeFilter == TimeFilter.FOR_24H,
                            isTimeFilterFor3dSelected = value.timeFilter == TimeFilter.FOR_3D,
                            isTimeFilterForWeekSelected = value.timeFilter == TimeFilter.FOR_WEEK,
                        )
                    }
                }
                collector.emit(state)
            }
        }

    }

    /**
     * Wraps the receiver in ViewStateFlow; used once, to build viewState.
     */
    private fun MutableStateFlow<ElteRel>.mapToViewState(): Flow<ElteRelViewState> {
        return ViewStateFlow(this)
    }

    /**
     * Works as a toggle: choosing the filter already selected clears it to ALL. Example: with
     * FOR_6H current, selecting FOR_6H gives ALL, while selecting FOR_2H gives FOR_2H and one
     * ClickFilterTimeEvent.
     */
    fun selectTimeFilter(timeFilter: TimeFilter) {
        if (filterState.value.timeFilter == timeFilter) {
            filterState.value = filterState.value.changeTimeFilter(TimeFilter.ALL)
        } else {
            filterState.value = filterState.value.changeTimeFilter(timeFilter)

            // Sent only when a filter is turned on, never when clearing back to ALL, and tagged
            // with the favourites screen.
            appReport.onReportReady(
                ClickFilterTimeEvent(Screen.FAVOURITES, timeFilter)
            )
        }
    }
}
