/*
 * Describes a list row for one match with its stakes, built on MatchStakesItem. isSameItem ties a
 * row to its match id, and isContentSame checks every field to decide whether the row must be
 * rebound. inflateBinding inflates item_match_modern and looks up each required child in a fixed
 * order, packing them into a MatchStakesItemBinding2. createBindingViewHolder hands that binding
 * to a MatchDetailsHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeModel
import com.welteza.app.uiCore.widget.MatchStakesView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.balance.items.BundleableInflater
import app.banner.view.MatchDetailsHolder
import app.ui.binding.MatchStakesItemBinding2
import androidx.viewbinding.ViewBinding
import model.Match

/**
 * Passes all ten constructor arguments, in the same order, to MatchStakesItem; the comparisons
 * below read them back as that class's properties.
 */
class MatchItem(
    active: Boolean,
    match: Match,
    stakes: ArrayList<StakeModel>,
    highlighted: Boolean,
    expanded: Boolean,
    locked: Boolean,
    matchesFrom: MatchesFrom,
    showTime: Boolean,
    showFavourite: Boolean,
    favouriteMatchUIModel: FavouriteMatchUIModel
) : MatchStakesItem<ViewBinding>(
    active,
    match,
    stakes,
    highlighted,
    expanded,
    locked,
    matchesFrom,
    showTime,
    showFavourite,
    favouriteMatchUIModel
) {

    /**
     * True only when every field matches, stakes by list equality included, so any change in
     * flags, stakes or favourite state makes the contents differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // match is compared with Match's own equals, so any difference it counts, not just the id,
        // makes the contents differ.
        return otherItem is MatchItem &&
                otherItem.active == active &&
                otherItem.match == match &&
                otherItem.stakes == stakes &&
                otherItem.highlighted == highlighted &&
                otherItem.expanded == expanded &&
                otherItem.locked == locked &&
                otherItem.matchesFrom == matchesFrom &&
                otherItem.showTime == showTime &&
                otherItem.showFavourite == showFavourite &&
                otherItem.favouriteMatch == favouriteMatch
    }

    /**
     * Identity rests only on match.id. A new stakes list or flag for the same match is still the
     * same item, and isContentSame then reports that its contents changed.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is MatchItem &&
                otherItem.match.id == match.id
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_match_modern, parent, false)
        // Starts at the first id looked up, so a missing bottom_barrier is the view named in the
        // error.
        var id = R.id.bottom_barrier
        // Looks up every child view; the first missing one leaves the block and is reported below.
        run {
            // The barriers, the guideline and bottom_divider_view are only checked for presence;
            // none of them is passed to the binding.
            if ((ViewBindings.findChildViewById(view, R.id.bottom_barrier) as Barrier?) == null) return@run
            id = R.id.bottom_divider_view
            if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) == null) return@run
            id = R.id.date_text_view
            val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view) ?: return@run
            id = R.id.favourite_added_lottie_animation_view
            val favouriteAddedLottieAnimationView =
                ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.favourite_added_lottie_animation_view) ?: return@run
            id = R.id.favourite_image_view
            val favouriteImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.favourite_image_view) ?: return@run
            id = R.id.info_text_view
            val infoTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.info_text_view) ?: return@run
            id = R.id.left_guideline
            if ((ViewBindings.findChildViewById(view, R.id.left_guideline) as Guideline?) == null) return@run
            id = R.id.linked_image_view
            val linkedImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.linked_image_view) ?: return@run
            id = R.id.live_label_text_view
            val liveLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.live_label_text_view) ?: return@run
            id = R.id.match_stakes_view
            val matchStakesView = ViewBindings.findChildViewById<MatchStakesView>(view, R.id.match_stakes_view) ?: return@run
            // The cast sits after the match_stakes_view check, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            val layout = view as ConstraintLayout
            id = R.id.score_1_text_view
            val score1TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.score_1_text_view) ?: return@run
            id = R.id.score_2_text_view
            val score2TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.score_2_text_view) ?: return@run
            id = R.id.scores_barrier
            if ((ViewBindings.findChildViewById(view, R.id.scores_barrier) as Barrier?) == null) return@run
            id = R.id.statistics_image_view
            val statisticsImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.statistics_image_view) ?: return@run
            id = R.id.status_image_view
            val statusImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.status_image_view) ?: return@run
            id = R.id.team_1_name_text_view
            val team1NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.team_1_name_text_view) ?: return@run
            id = R.id.team_2_name_text_view
            val team2NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.team_2_name_text_view) ?: return@run
            id = R.id.timeline_image_view
            val timelineImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.timeline_image_view) ?: return@run
            id = R.id.top_divider_view
            val topDividerView = ViewBindings.findChildViewById<View>(view, R.id.top_divider_view) ?: return@run
            id = R.id.top_text_view
            val topTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.top_text_view) ?: return@run
            id = R.id.video_image_view
            val videoImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.video_image_view) ?: return@run
            // layout fills two parameters, the root first and again right after matchStakesView.
            // The arguments must follow MatchStakesItemBinding2's parameter order, because most of
            // them share a type and a swap would still compile.
            return MatchStakesItemBinding2(
                layout, dateTextView, favouriteAddedLottieAnimationView, favouriteImageView,
                infoTextView, linkedImageView, liveLabelTextView, matchStakesView, layout,
                score1TextView, score2TextView, statisticsImageView, statusImageView, team1NameTextView,
                team2NameTextView, timelineImageView, topDividerView, topTextView, videoImageView
            )
        }
        // Reached only when a lookup returned null. Each lookup sets id just before it runs, so if
        // info_text_view is missing, id is R.id.info_text_view and the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds because inflateBinding either returns a MatchStakesItemBinding2 or
        // throws.
        return MatchDetailsHolder(binding as MatchStakesItemBinding2)
    }

}
