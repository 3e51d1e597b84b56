/*
 * List row for one match in the compact layout, mirroring MatchClassicItem with a different layout
 * and binding. Its ten constructor values are forwarded to MatchStakesItem, isSameItem matches
 * rows by match id alone, and isContentSame demands that all ten values agree. inflateBinding
 * inflates item_match_compact, checks eighteen child ids in a fixed order, and builds a
 * MatchStakesItemBinding from the ConstraintLayout root and fourteen kept views, throwing
 * NullPointerException for the first id not found. createBindingViewHolder hands that binding to a
 * MatchCompactViewHolder.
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
import androidx.viewbinding.ViewBinding as a_2
import model.Match

/**
 * Keeps nothing itself; the parameters are forwarded positionally to MatchStakesItem, where the
 * fields read by the comparisons live. Several parameters share the Boolean type, so a change to
 * their order here has to be made in the super call too.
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
     * Compares all ten values. For stakes, ArrayList equality checks the size and each StakeModel
     * pairwise by position, so a reordered list with the same elements counts as changed content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Only another MatchCompactItem can be content-equal; a MatchClassicItem with identical
        // values returns false.
        return if (otherItem is MatchCompactItem) {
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
     * Looser than isContentSame because only match.id is compared. Two items for one match with
     * different stakes or flags still return true.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // A classic row for the same match is rejected by the class check before any id is read.
        return if (otherItem is MatchCompactItem) {
            // The ids are compared with Kotlin ==, which uses equals rather than reference
            // identity.
            otherItem.match.id == match.id
        } else {
            false
        }
    }

    /**
     * Eighteen lookups, each nested inside the success of the one before; the binding is returned
     * only from the innermost branch, and every other path falls through to the exception.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        // All lookups below search under the view returned by this call.
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_match_compact, parent, false)
        // Looks up every view of the layout; the first missing one is reported by its id
        var missingId = R.id.bottom_barrier
        // bottom_barrier must be a Barrier, otherwise the cast throws; it and bottom_divider_view
        // are checked for presence only and are not kept.
        if ((ViewBindings.findChildViewById(view, R.id.bottom_barrier) as Barrier?) != null) {
            missingId = R.id.bottom_divider_view
            if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
                // No date_text_view is looked up in this layout, so the sequence moves straight to
                // the favourite views.
                missingId = R.id.favourite_added_lottie_animation_view
                val favouriteAddedAnimationView =
                    ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.favourite_added_lottie_animation_view)
                if (favouriteAddedAnimationView != null) {
                    missingId = R.id.favourite_image_view
                    val favouriteImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.favourite_image_view)
                    if (favouriteImageView != null) {
                        missingId = R.id.info_text_view
                        val infoTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.info_text_view)
                        if (infoTextView != null) {
                            missingId = R.id.left_guideline
                            // Both guidelines, left_guideline here and right_guideline later, must
                            // exist and be Guideline instances, yet neither is passed to the
                            // binding.
                            if ((ViewBindings.findChildViewById(view, R.id.left_guideline) as Guideline?) != null) {
                                missingId = R.id.linked_image_view
                                val linkedImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.linked_image_view)
                                if (linkedImageView != null) {
                                    missingId = R.id.live_label_text_view
                                    val liveLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.live_label_text_view)
                                    if (liveLabelTextView != null) {
                                        missingId = R.id.match_name_text_view
                                        val matchNameTextView =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.match_name_text_view)
                                        if (matchNameTextView != null) {
                                            missingId = R.id.match_stakes_view
                                            // Typed as MatchStakesView, so a view of another class
                                            // under this id throws ClassCastException on
                                            // assignment instead of reaching the missing-view
                                            // path.
                                            val matchStakesView = ViewBindings.findChildViewById<MatchStakesView>(view, R.id.match_stakes_view)
                                            if (matchStakesView != null) {
                                                missingId = R.id.right_guideline
                                                if ((ViewBindings.findChildViewById(view, R.id.right_guideline) as Guideline?) != null) {
                                                    // The root cast happens only after eleven lookups
                                                    // have passed; a root that is not a ConstraintLayout
                                                    // then throws ClassCastException here rather than
                                                    // the missing-view error.
                                                    val layout = view as ConstraintLayout
                                                    missingId = R.id.score_text_view
                                                    val scoreTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.score_text_view)
                                                    if (scoreTextView != null) {
                                                        missingId = R.id.statistics_image_view
                                                        val statisticsImageView =
                                                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.statistics_image_view)
                                                        if (statisticsImageView != null) {
                                                            missingId = R.id.status_image_view
                                                            val statusImageView =
                                                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.status_image_view)
                                                            if (statusImageView != null) {
                                                                missingId = R.id.timeline_image_view
                                                                val timelineImageView =
                                                                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.timeline_image_view)
                                                                if (timelineImageView != null) {
                                                                    missingId = R.id.top_divider_view
                                                                    // Kept as a plain View, so the divider may be any
                                                                    // view class.
                                                                    val topDividerView = ViewBindings.findChildViewById<View>(view, R.id.top_divider_view)
                                                                    if (topDividerView != null) {
                                                                        missingId = R.id.top_text_view
                                                                        val topTextView =
                                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.top_text_view)
                                                                        if (topTextView != null) {
                                                                            missingId = R.id.video_image_view
                                                                            val videoImageView =
                                                                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.video_image_view)
                                                                            if (videoImageView != null) {
                                                                                // Positional arguments that must match the
                                                                                // MatchStakesItemBinding constructor. The root
                                                                                // layout is passed twice, first and ninth, and the
                                                                                // barrier, divider and both guidelines are left out.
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
        // Example: if everything up to right_guideline exists but score_text_view is missing,
        // missingId was last set to score_text_view and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here guarantees that no binding with an absent view is ever returned.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // Unchecked cast that relies on receiving the MatchStakesItemBinding from inflateBinding;
        // any other binding throws ClassCastException.
        return MatchCompactViewHolder(binding as MatchStakesItemBinding)
    }
}
