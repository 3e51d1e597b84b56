/*
 * Defines the fixed, ordered list of history tabs, each pairing a HistoryRequest filter with its
 * tab icon and description string. List order is pager order: index 0 is ALL, followed by WON,
 * LOST and UNPLAYED, and the list size gives the adapter's item count.
 */
package com.welteza.app.ui.historyFlow

import com.welteza.app.bet.R
import model.HistoryRequest

object HistoryPages {
    data class Page(
        @JvmField val type: HistoryRequest,
        @JvmField val iconResId: Int,
        @JvmField val descriptionResId: Int
    )

    /**
     * JvmField exposes the list to Java as a static field with no getter.
     */
    @JvmField
    val pages = listOf(
        Page(
            type = HistoryRequest.ALL,
            iconResId = R.drawable.ic_history_all,
            descriptionResId = R.string.history_all_bets
        ),
        Page(
            type = HistoryRequest.WON,
            iconResId = R.drawable.ic_history_won,
            descriptionResId = R.string.history_won_title
        ),
        Page(
            type = HistoryRequest.LOST,
            iconResId = R.drawable.ic_history_lost,
            descriptionResId = R.string.history_lost_title
        ),
        Page(
            type = HistoryRequest.UNPLAYED,
            iconResId = R.drawable.ic_history_unplayed,
            descriptionResId = R.string.history_unplayed_title
        ),
    )
}
