/*
 * Fills a timeline row's views from a TimelineItem. bindEvent and bindDescriptions do the work,
 * bindEventItem and bindSubstitutionItem only forward to them, and both share bindTime for the
 * time cell. The binder keeps no state, so its calls can come in any order.
 */
package app.events3

import android.widget.ImageView
import android.widget.TextView
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.model.getIconResId
import com.welteza.app.model.iconAlpha
import com.welteza.app.model.playerType
import com.welteza.app.model.showScore
import com.welteza.app.model.titleTextResId
import model.Player
import model.TimelineItem

/**
 * Binds the rows of a match timeline: an event (icon, time, score, title and the player it names)
 * and a substitution (time, the player coming in and the one going out). The time sits on the
 * sport's timeline colour, as the timeline's other rows do.
 */
object TimelineItemBinder {

    fun bindEvent(
        imageView: ImageView,
        timeTextView: TextView,
        item: TimelineItem,
        timelineColor: Int,
        scoreTextView: TextView,
        titleTextView: TextView,
        descriptionTextView: TextView,
    ) {
        // The icon depends on both the event type and the sport, and the type's iconAlpha sets how
        // faded it is drawn.
        imageView.setImageResource(item.type.getIconResId(item.sportId))
        imageView.alpha = item.type.iconAlpha
        bindTime(timeTextView, item, timelineColor)

        // A type whose showScore is false gets an empty score even when the item carries one, and
        // a null score also gives empty; either way the score view is then hidden.
        val score = if (item.type.showScore) item.score?.value.orEmpty() else ""
        scoreTextView.setTextIfChanged(score)
        scoreTextView.setVisibleOrGone(score.isNotBlank())
        titleTextView.setText(item.type.titleTextResId)

        // Only types with a playerType name a player, found by that role. A type without one, or a
        // missing player, leaves the description null and hidden.
        val playerName = item.type.playerType?.let { item.findPlayer(it) }?.name
        descriptionTextView.setTextIfChanged(playerName)
        descriptionTextView.setVisibleOrGone(!playerName.isNullOrBlank())
    }

    fun bindEventItem(
        imageView: ImageView,
        timeTextView: TextView,
        item: TimelineItem,
        timelineColor: Int,
        scoreTextView: TextView,
        titleTextView: TextView,
        descriptionTextView: TextView,
    ) = bindEvent(imageView, timeTextView, item, timelineColor, scoreTextView, titleTextView, descriptionTextView)

    fun bindDescriptions(
        timelineColor: Int,
        timeTextView: TextView,
        item: TimelineItem,
        description1TextView: TextView,
        description2TextView: TextView,
    ) {
        // Unlike bindEvent, this leaves the visibility of both name views as it is, even when a
        // player is missing.
        bindTime(timeTextView, item, timelineColor)
        description1TextView.setTextIfChanged(item.findPlayer(Player.PlayerRole.SUBSTITUTED_IN)?.name)
        description2TextView.setTextIfChanged(item.findPlayer(Player.PlayerRole.SUBSTITUTED_OUT)?.name)
    }

    fun bindSubstitutionItem(
        timelineColor: Int,
        timeTextView: TextView,
        item: TimelineItem,
        description1TextView: TextView,
        description2TextView: TextView,
    ) = bindDescriptions(timelineColor, timeTextView, item, description1TextView, description2TextView)

    /**
     * The background colour is set on every bind, even when the time text has not changed.
     */
    private fun bindTime(timeTextView: TextView, item: TimelineItem, timelineColor: Int) {
        timeTextView.setTextIfChanged(item.sportEventTime)
        timeTextView.setBackgroundColor(timelineColor)
    }
}
