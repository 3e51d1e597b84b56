/*
 * Sets the visibility of a match row's six indicator views from item flags, or hides them all for
 * CMS cards. It then syncs the favourite icon's selected and clickable state.
 */
package app.stake.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.settings.items.MatchStakesItem
import app.util.setClickableIfChanged
import app.util.setSelectedIfChanged
import app.util.setVisibleOrGone
import model.Match
import model.MatchStatus

class MatchItemViewsBinder(
    private val topView: AppCompatTextView,
    private val videoView: AppCompatImageView,
    private val linkedView: AppCompatImageView,
    private val statusView: AppCompatImageView,
    private val timelineView: AppCompatImageView,
    private val favouriteView: AppCompatImageView,
    private val statisticsView: AppCompatImageView,
) {
    fun bind(item: MatchStakesItem<*>) {
        val match = item.match

        when (match.cardType) {
            Match.Type.NORMAL,
            Match.Type.EVENT -> {
                // For normal and event cards each view follows one item flag, except statusView,
                // which shows whenever the match status differs from NORMAL.
                topView.setVisibleOrGone(item.active)
                videoView.setVisibleOrGone(item.highlighted)
                linkedView.setVisibleOrGone(item.expanded)
                statusView.setVisibleOrGone(match.status != MatchStatus.NORMAL)
                timelineView.setVisibleOrGone(item.locked)
                statisticsView.setVisibleOrGone(item.showTime)
            }
            Match.Type.CMS -> {
                // CMS cards hide every indicator regardless of the item's flags.
                topView.setVisibleOrGone(false)
                videoView.setVisibleOrGone(false)
                linkedView.setVisibleOrGone(false)
                statusView.setVisibleOrGone(false)
                timelineView.setVisibleOrGone(false)
                statisticsView.setVisibleOrGone(false)
            }
        }

        // The favourite icon is updated for every card type and is never hidden by this binder.
        val favourite = item.favouriteMatch
        favouriteView.setSelectedIfChanged(favourite.isAdded)
        favouriteView.setClickableIfChanged(favourite.isClickable)
    }
}
