package com.welteza.app.ui.matchFlow

import android.graphics.drawable.Drawable
import model.MatchType
import adapter.FlexiblePageItem
import model.MatchTab

class MatchFlowContent(
    val actions: Actions,
    val infoText: String,
    val timeText: String,
    val matchType: MatchType,
    val pageItems: List<FlexiblePageItem>,
    val favourite: FavouriteState,
    val baseContent: BaseContent,
    val isHighlighted: Boolean,
    val isExpanded: Boolean,
    val isLoading: Boolean,
) {
    class Actions(
        val hasScore: Boolean,
        val hasVideo: Boolean,
        val hasStatistics: Boolean,
        val hasLineup: Boolean,
        val hasFavourite: Boolean,
        val hasNotification: Boolean,
        val hasShare: Boolean,
        val hasBet: Boolean,
        val hasBack: Boolean,
    ) {
        /**
         * True only when favourite, notification, video, lineup or bet is set; score, statistics,
         * share and back never count toward it.
         */
        val hasAnyAction: Boolean = hasFavourite || hasNotification || hasVideo || hasLineup || hasBet
        val hasAnyActionOrExtra: Boolean = hasAnyAction || hasVideo || hasLineup || hasBet || hasFavourite || hasNotification
    }

    /**
     * A null icon is allowed, so whatever shows this must cope with no drawable.
     */
    class FavouriteState(val icon: Drawable?, val isFavourite: Boolean)

    class BaseContent(val isExpandable: Boolean, val pageItem: FlexiblePageItem, val headerTab: MatchTab)
}
