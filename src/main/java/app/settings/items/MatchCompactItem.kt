package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.balance.items.BundleableInflater
import app.ui.binding.MatchStakesItemBinding
import app.banner.view.MatchCompactViewHolder
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeModel
import com.welteza.app.uiCore.widget.MatchStakesView
import com.onesignal.g3_2
import androidx.viewbinding.ViewBinding as a_2
import model.Match

/**
 * Match row using the compact layout. Same state and comparisons as MatchClassicItem, but with a
 * different layout, binding and view holder.
 */
class MatchCompactItem(
    active: Boolean,
    match: Match,
    stakes: ArrayList<StakeModel>,
    highlighted: Boolean,
    expanded: Boolean,
    locked: Boolean,
    matchesFrom: MatchesFrom,
    showTime: Boolean,
    showFavourite: Boolean,
    favouriteMatch: FavouriteMatchUIModel,
) : MatchStakesItem<a_2>(
    active,
    match,
    stakes,
    highlighted,
    expanded,
    locked,
    matchesFrom,
    showTime,
    showFavourite,
    favouriteMatch,
) {
    /**
     * True only when the other item is also a MatchCompactItem and all ten constructor values are
     * equal. A MatchClassicItem for the same match is never equal, because the type check comes
     * first.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is MatchCompactItem) {
            // The stakes comparison is ArrayList equality: same size and equal elements in the
            // same order, so a reordered list counts as different.
            otherItem.active == active
                && otherItem.match == match
                && otherItem.stakes == stakes
                && otherItem.highlighted == highlighted
                && otherItem.expanded == expanded
                && otherItem.locked == locked
                && otherItem.matchesFrom == matchesFrom
                && otherItem.showTime == showTime
                && otherItem.showFavourite == showFavourite
                && otherItem.favouriteMatch == favouriteMatch
        } else {
            false
        }
    }

    /**
     * Looser than isSameItem because only match.id is compared. Two items for one match with
     * different stakes or flags still return true.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is MatchCompactItem) {
            otherItem.match.id == match.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_match_compact, parent, false)
        // Looks up every view of the layout; the first missing one is reported by its id
        var missingId = R.id.bottom_barrier
        // The barrier and bottom divider must exist but are not passed to MatchStakesItemBinding.
        if ((g3_2.a(R.id.bottom_barrier, view) as Barrier?) != null) {
            missingId = R.id.bottom_divider_view
            if ((g3_2.a(R.id.bottom_divider_view, view) as View?) != null) {
                // Unlike the classic layout, no date_text_view is required here.
                missingId = R.id.favourite_added_lottie_animation_view
                val favouriteAddedAnimationView =
                    g3_2.a(R.id.favourite_added_lottie_animation_view, view) as LottieAnimationView?
                if (favouriteAddedAnimationView != null) {
                    missingId = R.id.favourite_image_view
                    val favouriteImageView = g3_2.a(R.id.favourite_image_view, view) as AppCompatImageView?
                    if (favouriteImageView != null) {
                        missingId = R.id.info_text_view
                        val infoTextView = g3_2.a(R.id.info_text_view, view) as AppCompatTextView?
                        if (infoTextView != null) {
                            missingId = R.id.left_guideline
                            // The left and right guidelines are presence checks only. Neither is
                            // kept in the binding.
                            if ((g3_2.a(R.id.left_guideline, view) as Guideline?) != null) {
                                missingId = R.id.linked_image_view
                                val linkedImageView = g3_2.a(R.id.linked_image_view, view) as AppCompatImageView?
                                if (linkedImageView != null) {
                                    missingId = R.id.live_label_text_view
                                    val liveLabelTextView = g3_2.a(R.id.live_label_text_view, view) as AppCompatTextView?
                                    if (liveLabelTextView != null) {
                                        missingId = R.id.match_name_text_view
                                        val matchNameTextView =
                                            g3_2.a(R.id.match_name_text_view, view) as AppCompatTextView?
                                        if (matchNameTextView != null) {
                                            missingId = R.id.match_stakes_view
                                            val matchStakesView = g3_2.a(R.id.match_stakes_view, view) as MatchStakesView?
                                            if (matchStakesView != null) {
                                                missingId = R.id.right_guideline
                                                if ((g3_2.a(R.id.right_guideline, view) as Guideline?) != null) {
                                                    // This cast runs only after the earlier lookups
                                                    // succeed. A root that is not a ConstraintLayout
                                                    // throws ClassCastException here instead of the
                                                    // missing-view error.
                                                    val layout = view as ConstraintLayout
                                                    missingId = R.id.score_text_view
                                                    val scoreTextView = g3_2.a(R.id.score_text_view, view) as AppCompatTextView?
                                                    if (scoreTextView != null) {
                                                        missingId = R.id.statistics_image_view
                                                        val statisticsImageView =
                                                            g3_2.a(R.id.statistics_image_view, view) as AppCompatImageView?
                                                        if (statisticsImageView != null) {
                                                            missingId = R.id.status_image_view
                                                            val statusImageView =
                                                                g3_2.a(R.id.status_image_view, view) as AppCompatImageView?
                                                            if (statusImageView != null) {
                                                                missingId = R.id.timeline_image_view
                                                                val timelineImageView =
                                                                    g3_2.a(R.id.timeline_image_view, view) as AppCompatImageView?
                                                                if (timelineImageView != null) {
                                                                    missingId = R.id.top_divider_view
                                                                    val topDividerView = g3_2.a(R.id.top_divider_view, view) as View?
                                                                    if (topDividerView != null) {
                                                                        missingId = R.id.top_text_view
                                                                        val topTextView =
                                                                            g3_2.a(R.id.top_text_view, view) as AppCompatTextView?
                                                                        if (topTextView != null) {
                                                                            missingId = R.id.video_image_view
                                                                            val videoImageView =
                                                                                g3_2.a(R.id.video_image_view, view) as AppCompatImageView?
                                                                            if (videoImageView != null) {
                                                                                // The root layout fills two slots, first and ninth.
                                                                                // Arguments of the same type would compile in any
                                                                                // order, so the order must follow
                                                                                // MatchStakesItemBinding's parameters.
                                                                                return MatchStakesItemBinding(
                                                                                    layout,
                                                                                    favouriteAddedAnimationView,
                                                                                    favouriteImageView,
                                                                                    infoTextView,
                                                                                    linkedImageView,
                                                                                    liveLabelTextView,
                                                                                    matchNameTextView,
                                                                                    matchStakesView,
                                                                                    layout,
                                                                                    scoreTextView,
                                                                                    statisticsImageView,
                                                                                    statusImageView,
                                                                                    timelineImageView,
                                                                                    topDividerView,
                                                                                    topTextView,
                                                                                    videoImageView,
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id: a missing
        // right_guideline yields its resource name in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Assumes the binding came from this item's inflateBinding. Any other binding type throws
     * ClassCastException.
     */
    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return MatchCompactViewHolder(binding as MatchStakesItemBinding)
    }
}
