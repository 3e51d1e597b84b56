/*
 * Holds the flags the filter screen renders: checked state of each switch, visibility of the
 * optional rows, and one flag per time-filter chip, of which ElteRelViewModel sets at most one
 * true.
 */
package app.elteRel

import java.io.Serializable

data class ElteRelViewState(
    val isOnlyLiveChecked: Boolean,
    val isHideCompletedChecked: Boolean,
    val isOnlyWithVideoChecked: Boolean,

    val isConfigureSportsVisible: Boolean,
    val isOnlyWithTimelineVisible: Boolean,
    val isOnlyWithTimelineChecked: Boolean,
    val isOnlyWithStatisticsVisible: Boolean,
    val isOnlyWithStatisticsChecked: Boolean,

    val isTimeFilterTodaySelected: Boolean,
    val isTimeFilterFor2hSelected: Boolean,
    val isTimeFilterFor6hSelected: Boolean,
    val isTimeFilterFor12hSelected: Boolean,
    val isTimeFilterFor24hSelected: Boolean,
    val isTimeFilterFor3dSelected: Boolean,
    val isTimeFilterForWeekSelected: Boolean,

    ) : Serializable
