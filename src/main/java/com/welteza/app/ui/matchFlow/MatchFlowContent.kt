package com.welteza.app.ui.matchFlow

import android.graphics.drawable.Drawable
import model.MatchType
import adapter.FlexiblePageItem
import com.welteza.app.ui.matchFlow.other.HeaderTab

class MatchFlowContent(
    val actions: Actions,
    val infoText: String,
    val timeText: String,
    val matchType: MatchType,
    val pageItems: List<FlexiblePageItem>,
    val favourite: FavouriteState,
    val baseContent: BaseContent,
    val isShareVisible: Boolean,
    val isTimeVisible: Boolean,
    val isTimeBadgeVisible: Boolean,
) {
    class Actions(
        val isInfoEnabled: Boolean,
        val isVideoVisible: Boolean,
        val isVideoEnabled: Boolean,
        val isTimelineVisible: Boolean,
        val isLeftMatchVisible: Boolean,
        val isRightMatchVisible: Boolean,
        val isTimelineEnabled: Boolean,
        val isStatisticsVisible: Boolean,
        val isStatisticsEnabled: Boolean,
    ) {
        /**
         * True only when a neighbour button or the video, timeline or statistics icon shows; which
         * tab is enabled never counts toward it.
         */
        val hasAnyAction: Boolean = isLeftMatchVisible || isRightMatchVisible || isVideoVisible || isTimelineVisible || isStatisticsVisible
        val hasAnyActionOrExtra: Boolean = hasAnyAction || isVideoVisible || isTimelineVisible || isStatisticsVisible || isLeftMatchVisible || isRightMatchVisible
        /** The info icon shows only when there is another header tab to switch to. */
        val isInfoVisible: Boolean = isVideoVisible || isTimelineVisible || isStatisticsVisible
    }

    /**
     * A null icon is allowed, so whatever shows this must cope with no drawable.
     */
    class FavouriteState(val icon: Drawable?, val isVisible: Boolean)

    class BaseContent(val isExpandable: Boolean, val pageItem: FlexiblePageItem, val headerTab: HeaderTab)
}
