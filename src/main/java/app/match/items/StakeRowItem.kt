/*
 * Base for rows holding a list of stakes. accepts matches an update against any stake in the list,
 * and getChangePayload diffs the old and new lists by apid for a partial rebind. Subclasses supply
 * the equality checks and the view binding.
 */
package app.match.items

import androidx.viewbinding.ViewBinding
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import app.support.chat.LongStringMatcher

abstract class StakeRowItem<VB : ViewBinding>(
    val stakes: List<StakeModel>,
    val marketId: String,
    val index: Int,
    val isHighlighted: Boolean,
) : ViewBindingItem<VB>(), LongStringMatcher {

    companion object {
        private const val CHANGE_KEY = "StakeRowItem_stake_changes"
    }

    override fun accepts(matchId: Long, apid: String): Boolean {
        return stakes.any { it.match.id == matchId && it.stake.apid == apid }
    }

    /**
     * For each stake of the other item, finds the first stake here with the same apid; a stake new
     * to the row is compared against null. Example: this holds A,B and the other holds B,C, so B
     * is compared with old B and C with null. The key is always put, even with an empty change
     * list.
     */
    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        return if (otherItem is StakeRowItem<*>) {
            HashMap<Any, Any>().apply {
                put(
                    CHANGE_KEY,
                    StakeChanges(otherItem.stakes.mapNotNull { model ->
                        calculateChangeDirection(
                            stakes.find { it.stake.apid == model.stake.apid }?.stake,
                            model.stake
                        )?.let { direction ->
                            StakeChanges.Change(model.stake.apid, direction)
                        }
                    })
                )
            }
        } else null
    }

}
