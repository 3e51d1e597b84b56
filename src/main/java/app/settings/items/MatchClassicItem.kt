package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.balance.items.BundleableInflater
import app.ui.binding.MatchCardBinding
import app.banner.view.MatchViewHolder
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeModel
import com.welteza.app.uiCore.widget.MatchStakesView
import com.onesignal.g3_2
import androidx.viewbinding.ViewBinding
import model.Match

/**
 * Match row using the classic layout. All state goes to MatchStakesItem. This class adds only the
 * two comparisons, its layout and its view holder.
 */
class MatchClassicItem(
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
    favouriteMatch,
) {
    /**
     * True only when the other item is also a MatchClassicItem and all ten constructor values are
     * equal. A change in stakes, lock, expansion or favourite state makes it false. A
     * MatchCompactItem for the same match is never equal here, because the type check comes first.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is MatchClassicItem) {
            // The stakes comparison is ArrayList equality: same size and equal elements in the
            // same order. The same stakes in a different order count as a change.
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
     * different stakes, flags or favourite state still return true here.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is MatchClassicItem) {
            otherItem.match.id == match.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_match_classic, parent, false)
        // Looks up every view of the layout; the first missing one is reported by its id
        var missingId = R.id.bottom_barrier
        // The barrier and bottom divider must exist but are not kept. They are not passed to
        // MatchCardBinding.
        if ((g3_2.a(R.id.bottom_barrier, view) as Barrier?) != null) {
            missingId = R.id.bottom_divider_view
            if ((g3_2.a(R.id.bottom_divider_view, view) as View?) != null) {
                missingId = R.id.date_text_view
                // Only the classic layout requires date_text_view. The compact layout has no such
                // check.
                val dateTextView = g3_2.a(R.id.date_text_view, view) as AppCompatTextView?
                if (dateTextView != null) {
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
                                                // This cast runs only after the first ten lookups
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
                                                                            // The root layout fills two slots, first and tenth.
                                                                            // Many arguments share a type, so swapping two text
                                                                            // views would still compile. The order must follow
                                                                            // MatchCardBinding's parameter order.
                                                                            return MatchCardBinding(
                                                                                layout,
                                                                                dateTextView,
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
        // Reached only when a lookup returned null. missingId then holds that view's id: if only
        // video_image_view is absent, the message ends with its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Assumes the binding came from this item's inflateBinding. Any other binding type throws
     * ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return MatchViewHolder(binding as MatchCardBinding)
    }
}
