/*
 * Describes one top-match row in a flexible list, built from a TopMatchUIModel plus highlight,
 * live and expanded flags. The list diffs rows through isSameItem, isContentSame and
 * getChangePayload: identity follows the match id, content covers the model and every flag, and
 * the payload carries a favourite-change flag and a UI model. inflateBinding checks the
 * item_top_match layout and returns an ItemTopMatchBinding, which createBindingViewHolder then
 * passes to a TopMatchViewHolder. accepts reports whether a match id and apid pair belongs to one
 * of the outcomes held in mainMG, totalsMG, handicapsMG or doubleChancesMG.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.TopMatchUIModel
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.banner.TopMatchViewHolder
import app.support.chat.LongStringMatcher
import app.ui.binding.ItemTopMatchBinding
import androidx.viewbinding.ViewBinding

class TopMatchItem(
    val topMatchUIModel: TopMatchUIModel,
    val isHighlighted: Boolean,
    val isLive: Boolean,
    val isExpanded: Boolean,
) : ViewBindingItem<ViewBinding>(),
    LongStringMatcher {

    /**
     * Keys of the map built by getChangePayload; their prefix keeps them distinct from the key
     * string used by TopMatchOutrightItem.
     */
    private companion object {
        const val effectPayloadKey = "TopMatchItem_effect"
        const val oldItemPayloadKey = "TopMatchItem_old_top_match_item"
    }

    /**
     * True only when longValue equals the match id and apid equals the stake apid of a listed
     * outcome, and the first hit returns at once. A null group is skipped, so a model with all
     * four groups null accepts nothing. Example: with match id 7 and only totalsMG set, (7,
     * totalsMG.outcome2.stake.apid) is accepted, while the same apid with id 8 is rejected at the
     * first check.
     */
    override fun accepts(longValue: Long, apid: String): Boolean {
        if (topMatchUIModel.match.id != longValue) return false

        val mainMG = topMatchUIModel.mainMG
        // In mainMG each outcome and its stake may be null; a null in the chain yields null, which
        // never equals apid, so the comparison fails instead of throwing.
        if (mainMG != null) {
            if (mainMG.outcome1?.stake?.apid == apid) return true
            if (mainMG.outcomeX?.stake?.apid == apid) return true
            if (mainMG.outcome2?.stake?.apid == apid) return true
        }

        // The remaining groups hold non-null outcomes and stakes, so once a group is present each
        // of its apids is compared directly.
        val totalsMG = topMatchUIModel.totalsMG
        if (totalsMG != null) {
            if (totalsMG.outcome1.stake.apid == apid) return true
            if (totalsMG.outcome2.stake.apid == apid) return true
        }

        val handicapsMG = topMatchUIModel.handicapsMG
        if (handicapsMG != null) {
            if (handicapsMG.outcome1.stake.apid == apid) return true
            if (handicapsMG.outcome2.stake.apid == apid) return true
        }

        val doubleChancesMG = topMatchUIModel.doubleChancesMG
        if (doubleChancesMG != null) {
            if (doubleChancesMG.outcome1X.stake.apid == apid) return true
            if (doubleChancesMG.outcome12.stake.apid == apid) return true
            if (doubleChancesMG.outcomeX2.stake.apid == apid) return true
        }

        return false
    }

    /**
     * Equal only when the whole UI model and all three flags are equal, so a change to any one of
     * them makes the contents differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TopMatchItem) return false

        // topMatchUIModel is compared with ==, which calls its equals, so the result depends on
        // that type's equality rather than on object identity alone.
        return otherItem.topMatchUIModel == topMatchUIModel &&
            otherItem.isHighlighted == isHighlighted &&
            otherItem.isLive == isLive &&
            otherItem.isExpanded == isExpanded
    }

    /**
     * Identity is the match id only, so any other field changing for the same match counts as the
     * same row with new content rather than a removal plus an insertion. An item of another type
     * is never the same.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TopMatchItem) return false

        return otherItem.topMatchUIModel.match.id == topMatchUIModel.match.id
    }

    /**
     * Returns null for another item type or a different match id, so a payload exists only for
     * pairs that isSameItem also accepts. The effect flag is true only when
     * favouriteMatchUIModel.isAdded differs between the two items: false here and true in
     * otherItem gives true. The second entry holds this item's own topMatchUIModel, not
     * otherItem's.
     */
    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is TopMatchItem) return null
        if (otherItem.topMatchUIModel.match.id != topMatchUIModel.match.id) return null
        return mapOf(
            effectPayloadKey to (topMatchUIModel.favouriteMatchUIModel.isAdded != otherItem.topMatchUIModel.favouriteMatchUIModel.isAdded),
            oldItemPayloadKey to topMatchUIModel,
        )
    }

    /**
     * The result is typed as the general ViewBinding, but createBindingViewHolder relies on it
     * actually being an ItemTopMatchBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_top_match, parent, false)
        // Every required child is looked up in turn; the first missing one is reported below.
        var id = R.id.bottom_divider_view
        run {
            val bottomDividerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = com.appsflyer.R.id.content
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.date_text_view
            val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fake_action_image_view
            val fakeActionImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.fake_action_lottie_view
            val fakeActionLottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.fake_action_view
            val fakeActionView = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.favourite_view
            val favouriteView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.info_text_view
            val infoTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.left_guideline
            // Guidelines and barriers are only checked for presence and are not passed to the
            // binding; left_guideline, the three barriers, stakes_container_content and
            // top_background_view are all handled this way.
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = R.id.live_label_text_view
            val liveLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.names_bottom_barrier
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@run
            id = R.id.names_top_barrier
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@run
            // The root cast sits mid-sequence without updating id, so a root that is not a
            // FrameLayout throws ClassCastException rather than the missing-view error.
            val root = view as FrameLayout
            id = R.id.score_1_text_view
            val score1TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.score_2_text_view
            val score2TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.scores_barrier
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@run
            id = R.id.stake_center_lock_image_view
            val stakeCenterLockImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.stake_center_name_text_view
            val stakeCenterNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.stake_center_progress_bar
            val stakeCenterProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.stake_center_value_background_view
            val stakeCenterValueBackgroundView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.stake_center_value_text_view
            val stakeCenterValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.stake_left_lock_image_view
            val stakeLeftLockImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.stake_left_name_text_view
            val stakeLeftNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.stake_left_progress_bar
            val stakeLeftProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.stake_left_value_background_view
            val stakeLeftValueBackgroundView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.stake_left_value_text_view
            val stakeLeftValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.stake_right_lock_image_view
            val stakeRightLockImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.stake_right_name_text_view
            val stakeRightNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.stake_right_progress_bar
            val stakeRightProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.stake_right_value_background_view
            val stakeRightValueBackgroundView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.stake_right_value_text_view
            val stakeRightValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.stakes_container_content
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.status_image_view
            val statusImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.team_1_name_text_view
            val team1NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.team_2_name_text_view
            val team2NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.timeline_image_view
            val timelineImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.top_background_view
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.top_divider_view
            val topDividerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.video_image_view
            val videoImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            // Arguments are positional, root first and then the kept children. Many share a type
            // such as AppCompatTextView, so swapping two of them would still compile but wire the
            // wrong view.
            return ItemTopMatchBinding(
                root, bottomDividerView, content,
                dateTextView, fakeActionImageView, fakeActionLottieView, fakeActionView, favouriteView,
                infoTextView, liveLabelTextView, score1TextView, score2TextView, stakeCenterLockImageView,
                stakeCenterNameTextView, stakeCenterProgressBar, stakeCenterValueBackgroundView, stakeCenterValueTextView, stakeLeftLockImageView,
                stakeLeftNameTextView, stakeLeftProgressBar, stakeLeftValueBackgroundView, stakeLeftValueTextView, stakeRightLockImageView,
                stakeRightNameTextView, stakeRightProgressBar, stakeRightValueBackgroundView, stakeRightValueTextView, statusImageView,
                team1NameTextView, team2NameTextView, timelineImageView, topDividerView, videoImageView,
            )
        }
        // getResourceName turns the numeric ID of the failed lookup into its full resource name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast fails with ClassCastException for any binding not built by this class's
     * inflateBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> =
        TopMatchViewHolder(binding as ItemTopMatchBinding)

}
