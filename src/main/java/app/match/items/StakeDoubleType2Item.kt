/*
 * Describes a list row that pairs two optional stakes of a group, drawn with values and progress
 * bars but without per-stake name views. isSameItem matches rows by stake apids, and isContentSame
 * compares the full models, the group and the indices. getChangePayload reports a change direction
 * per slot under keys prefixed with this class's name, which keeps them apart from the
 * StakeDoubleType1Item keys. inflateBinding resolves the layout's views into a
 * ProgressTwoViewBinding, which createBindingViewHolder hands to a DoubleStakeViewHolder. accepts
 * tests the row against a match id and apid.
 */
package app.match.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.DoubleStakeViewHolder
import androidx.viewbinding.ViewBindings
import app.support.chat.LongStringMatcher
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import app.ui.binding.ProgressTwoViewBinding

/**
 * Either stake may be null. firstIndex and secondIndex are read only by isContentSame.
 */
class StakeDoubleType2Item(
    val groupId: String?,
    val firstStake: StakeModel?,
    val secondStake: StakeModel?,
    val firstIndex: Int,
    val secondIndex: Int,
) : ViewBindingItem<ProgressTwoViewBinding>(), LongStringMatcher {
    /**
     * The first non-null stake decides the answer. secondStake is compared only when firstStake is
     * null, and with both null the result is false. A match is true only when the match id and the
     * apid are both equal.
     */
    override fun accepts(matchId: Long, apid: String): Boolean {
        firstStake?.let {
            return !(it.match.id != matchId || it.stake.apid != apid)
        }
        secondStake?.let {
            return !(it.match.id != matchId || it.stake.apid != apid)
        }
        return false
    }

    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        // The return ends the call for any other type. Past this line otherItem is smart-cast to
        // this class.
        otherItem !is StakeDoubleType2Item && return null
        // Returned even when empty, so two rows of this type always get a non-null map.
        val map = hashMapOf<Any, Any>()
        // This row's stake is passed first and the other row's stake second. A null direction adds
        // no key.
        calculateChangeDirection(firstStake?.stake, otherItem.firstStake?.stake)?.let {
            map["StakeDoubleType2Item_change_direction_1"] = it
        }
        // The second slot is stored under its own _2 key, so the two slots never overwrite each
        // other.
        calculateChangeDirection(secondStake?.stake, otherItem.secondStake?.stake)?.let {
            map["StakeDoubleType2Item_change_direction_2"] = it
        }
        return map
    }

    /**
     * Including groupId means the same stakes under another group count as changed content, not a
     * new item.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        otherItem !is StakeDoubleType2Item && return false
        // Content needs equal StakeModels and equal indices on both sides.
        return otherItem.groupId == groupId &&
                otherItem.firstStake == firstStake &&
                otherItem.secondStake == secondStake &&
                otherItem.firstIndex == firstIndex &&
                otherItem.secondIndex == secondIndex
    }

    /**
     * null == null is true, so a slot that is empty in both rows counts as matching.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        otherItem !is StakeDoubleType2Item && return false
        // Identity looks at apid only, so other differences between stakes do not count here.
        return otherItem.firstStake?.stake?.apid == firstStake?.stake?.apid &&
                otherItem.secondStake?.stake?.apid == secondStake?.stake?.apid
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ProgressTwoViewBinding {
        // parent only supplies layout parameters because attachToRoot is false.
        val view = inflater.inflate(R.layout.item_stake_double_type_2, parent, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.group_name_text_view
        val groupNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.group_name_text_view)
        if (groupNameTextView != null) {
            missingId = R.id.progress_bar_1
            val progressBar1 = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_1)
            if (progressBar1 != null) {
                missingId = R.id.progress_bar_2
                val progressBar2 = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_2)
                if (progressBar2 != null) {
                    // Assumes a ConstraintLayout root. Any other root throws ClassCastException.
                    val root = view as ConstraintLayout
                    missingId = R.id.stake_1_value_background_view
                    val stake1ValueBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.stake_1_value_background_view)
                    if (stake1ValueBackgroundView != null) {
                        missingId = R.id.stake_1_value_text_view
                        val stake1ValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stake_1_value_text_view)
                        if (stake1ValueTextView != null) {
                            missingId = R.id.stake_2_value_background_view
                            val stake2ValueBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.stake_2_value_background_view)
                            if (stake2ValueBackgroundView != null) {
                                missingId = R.id.stake_2_value_text_view
                                val stake2ValueTextView =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stake_2_value_text_view)
                                if (stake2ValueTextView != null) {
                                    // Unlike ProgressRowBinding, this binding has no stake name
                                    // views: the root plus seven children.
                                    return ProgressTwoViewBinding(
                                        root,
                                        groupNameTextView,
                                        progressBar1,
                                        progressBar2,
                                        stake1ValueBackgroundView,
                                        stake1ValueTextView,
                                        stake2ValueBackgroundView,
                                        stake2ValueTextView,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The id becomes its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ProgressTwoViewBinding): FlexibleBindingViewHolder<*, *> {
        return DoubleStakeViewHolder(binding)
    }
}
