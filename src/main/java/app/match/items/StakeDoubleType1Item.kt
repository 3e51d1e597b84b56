/*
 * Describes one list row that pairs the stakes of a group, and tells the list how that row relates
 * to the row that replaces it. isSameItem matches rows by stake apid. isContentSame then compares
 * the full models, the group and the indices. getChangePayload records a change direction for each
 * slot under a key for that slot. inflateBinding resolves every child view of the row layout into
 * a ProgressRowBinding, and createBindingViewHolder hands that binding to a
 * DoubleNamedStakeViewHolder. accepts tests the row against a match id and a stake apid.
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
import androidx.viewbinding.ViewBindings
import app.support.chat.LongStringMatcher
import adapters.DoubleNamedStakeViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import app.ui.binding.ProgressRowBinding

/**
 * List row with the two stakes of one group side by side. Either stake may be null, and the
 * indices take part in item content.
 */
class StakeDoubleType1Item(
    val groupId: String?,
    val firstStake: StakeModel?,
    val secondStake: StakeModel?,
    val firstIndex: Int,
    val secondIndex: Int,
) : ViewBindingItem<ProgressRowBinding>(), LongStringMatcher {
    /**
     * Only the first non-null stake decides the answer. When firstStake is set, its comparison is
     * returned and secondStake is never read. secondStake is compared only when firstStake is
     * null, and with both null the result is false. The negated OR means both the match id and the
     * apid must be equal: a first stake of match 7 with apid "a" accepts (7, "a") but not (7,
     * "b").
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
        // For a row of this type the && short-circuits and the call goes on. For any other type,
        // return null ends the call. Past this line otherItem is smart-cast, so its stakes can be
        // read.
        otherItem !is StakeDoubleType1Item && return null
        // The map is returned even when empty, so comparing two rows of this type never yields
        // null from here.
        val map = hashMapOf<Any, Any>()
        // Each slot is compared on its own, with this row's stake passed first and the other row's
        // stake second. Only non-null directions are stored, so a slot with no direction has no
        // key in the payload.
        calculateChangeDirection(firstStake?.stake, otherItem.firstStake?.stake)?.let {
            map["StakeDoubleType1Item_change_direction_1"] = it
        }
        // Same step for the second slot, kept apart from the first by its _2 suffix.
        calculateChangeDirection(secondStake?.stake, otherItem.secondStake?.stake)?.let {
            map["StakeDoubleType1Item_change_direction_2"] = it
        }
        return map
    }

    /**
     * groupId is part of content too, so the same two stakes shown under another group count as
     * changed content rather than a different item.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        otherItem !is StakeDoubleType1Item && return false
        // Content uses full StakeModel equality plus both indices, so any difference in either
        // stake model makes the contents differ.
        return otherItem.groupId == groupId &&
                otherItem.firstStake == firstStake &&
                otherItem.secondStake == secondStake &&
                otherItem.firstIndex == firstIndex &&
                otherItem.secondIndex == secondIndex
    }

    /**
     * Null apids compare equal under ==, so two rows with the same slots empty and equal apids
     * elsewhere count as the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        otherItem !is StakeDoubleType1Item && return false
        // Identity looks at apid only. Items whose stakes differ in anything else still count as
        // the same item here.
        return otherItem.firstStake?.stake?.apid == firstStake?.stake?.apid &&
                otherItem.secondStake?.stake?.apid == secondStake?.stake?.apid
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ProgressRowBinding {
        // attachToRoot is false, so parent only supplies layout parameters and the returned view
        // is not yet attached.
        val view = inflater.inflate(R.layout.item_stake_double_type_1, parent, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.group_name_text_view
        // Each lookup is nested under the success of the one before it. missingId is moved to the
        // next id just before that lookup, so on failure it names the first view that is absent.
        // Reordering a lookup without moving its assignment would report the wrong id.
        val groupNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.group_name_text_view)
        if (groupNameTextView != null) {
            missingId = R.id.progress_bar_1
            val progressBar1 = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_1)
            if (progressBar1 != null) {
                missingId = R.id.progress_bar_2
                val progressBar2 = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_2)
                if (progressBar2 != null) {
                    // The cast assumes the layout root is a ConstraintLayout. Any other root
                    // throws ClassCastException here instead of the missing-view exception.
                    val root = view as ConstraintLayout
                    missingId = R.id.stake_1_name_text_view
                    val stake1NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stake_1_name_text_view)
                    if (stake1NameTextView != null) {
                        missingId = R.id.stake_1_value_background_view
                        val stake1ValueBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.stake_1_value_background_view)
                        if (stake1ValueBackgroundView != null) {
                            missingId = R.id.stake_1_value_text_view
                            val stake1ValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stake_1_value_text_view)
                            if (stake1ValueTextView != null) {
                                missingId = R.id.stake_2_name_text_view
                                val stake2NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stake_2_name_text_view)
                                if (stake2NameTextView != null) {
                                    missingId = R.id.stake_2_value_background_view
                                    val stake2ValueBackgroundView =
                                        ViewBindings.findChildViewById<View>(view, R.id.stake_2_value_background_view)
                                    if (stake2ValueBackgroundView != null) {
                                        missingId = R.id.stake_2_value_text_view
                                        val stake2ValueTextView =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stake_2_value_text_view)
                                        if (stake2ValueTextView != null) {
                                            // Every lookup succeeded, so the binding gets the root
                                            // plus nine children, including the two stake name
                                            // views that the StakeDoubleType2Item layout does not
                                            // have.
                                            return ProgressRowBinding(
                                                root,
                                                groupNameTextView,
                                                progressBar1,
                                                progressBar2,
                                                stake1NameTextView,
                                                stake1ValueBackgroundView,
                                                stake1ValueTextView,
                                                stake2NameTextView,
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
            }
        }
        // Reached only when some lookup returned null. The integer id is turned into its full
        // resource name, so a missing progress_bar_2 is reported by that name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ProgressRowBinding): FlexibleBindingViewHolder<*, *> {
        // The binding made by inflateBinding is handed to the holder that draws this row.
        return DoubleNamedStakeViewHolder(binding)
    }
}
