/*
 * Adapter row showing two optional stakes side by side. The adapter matches an old and a new
 * instance by both apids in isSameItem and checks isContentSame. getChangePayload then gives one
 * entry per stake position for a partial rebind, and accepts lets an update keyed by match id and
 * apid find the row. inflateBinding looks up nine views in a fixed order, builds a
 * ProgressItemBinding, and createBindingViewHolder hands that binding to StakeDoubleViewHolder.
 */
package app.match.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.StakeDoubleViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import app.support.chat.LongStringMatcher
import app.ui.binding.ProgressItemBinding

/**
 * Row item holding two stakes, either of which may be null. index and subIndex take part in
 * isContentSame only.
 */
class StakeDoubleType3Item(
    firstStakeModel: StakeModel?,
    secondStakeModel: StakeModel?,
    val index: Int,
    val subIndex: Int,
) : ViewBindingItem<ProgressItemBinding>(), LongStringMatcher {

    companion object {
        /**
         * Shared prefix for payload keys; getChangePayload appends _1 for the first stake position
         * and _2 for the second.
         */
        private const val CHANGE_DIRECTION_KEY_PREFIX = "StakeDoubleType3Item_change_direction"
    }

    val firstStake = firstStakeModel
    val secondStake = secondStakeModel

    /**
     * The first stake, when present, decides alone: its match id and apid give the result and
     * secondStake is not looked at. secondStake is checked only when firstStake is null, and with
     * both null the result is false. Example: first stake has apid X, second has apid Y, so
     * accepts(theMatchId, "Y") returns false.
     */
    override fun accepts(matchId: Long, apid: String): Boolean {
        val model = firstStake

        if (model != null) {
            return model.match.id == matchId && model.stake.apid == apid
        }

        val model2 = secondStake

        if (model2 != null) {
            return model2.match.id == matchId && model2.stake.apid == apid
        }

        return false
    }

    /**
     * Pairs stakes by position, passing this item's stake first and the other item's second. An
     * entry is put only when calculateChangeDirection returns non-null, so the map can be empty.
     * Any other item type yields null rather than an empty map.
     */
    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        return if (otherItem is StakeDoubleType3Item) {
            HashMap<Any, Any>().apply {
                calculateChangeDirection(
                    firstStake?.stake,
                    otherItem.firstStake?.stake
                )?.let {
                    put("${CHANGE_DIRECTION_KEY_PREFIX}_1", it)
                }
                calculateChangeDirection(
                    secondStake?.stake,
                    otherItem.secondStake?.stake
                )?.let {
                    put("${CHANGE_DIRECTION_KEY_PREFIX}_2", it)
                }
            }
        } else null
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is StakeDoubleType3Item) {
            otherItem.firstStake == firstStake &&
                    otherItem.secondStake == secondStake &&
                    otherItem.index == index &&
                    otherItem.subIndex == subIndex
        } else false
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Apids are compared null-safely, so a position that is null on both items counts as
        // equal. Two items whose stakes are both null are therefore the same item.
        return if (otherItem is StakeDoubleType3Item) {
            otherItem.firstStake?.stake?.apid == firstStake?.stake?.apid &&
                    otherItem.secondStake?.stake?.apid == secondStake?.stake?.apid
        } else false
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ProgressItemBinding {
        val binding = inflater.inflate(R.layout.item_stake_double_type_3, parent, false)
        // id view, которая ищется сейчас; если её нет, попадает в текст исключения
        var missingId = R.id.progress_bar_1
        // Every required lookup leaves this block via return@run when its view is absent. The
        // block itself ends the method only by returning the binding, so reaching the throw below
        // always means a lookup failed.
        run {
            val primaryProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.progress_bar_2
            val secondaryProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            // The cast runs after both progress bars are found. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view exception.
            val rootView = binding as ConstraintLayout
            missingId = R.id.stake_1_name_text_view
            val firstText = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_1_value_background_view
            val firstValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_1_value_text_view
            val firstValueText = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_2_name_text_view
            val secondText = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_2_value_background_view
            val secondValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_2_value_text_view
            val secondValueText = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            return ProgressItemBinding(
                rootView,
                primaryProgressBar,
                secondaryProgressBar,
                firstText,
                firstValueBackgroundView,
                firstValueText,
                secondText,
                secondValueBackgroundView,
                secondValueText,
            )
        }
        // getResourceName turns the numeric id left in missingId into its full package:type/entry
        // name for the message.
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ProgressItemBinding): FlexibleBindingViewHolder<*, *> {
        return StakeDoubleViewHolder(binding)
    }
}
