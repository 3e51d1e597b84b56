/*
 * A base list item for a match and its stakes, generic over the concrete view binding. It reports
 * whether it holds a given match id and stake apid. When a newer item replaces it, it builds a
 * payload that gives, for each new stake, the direction its value moved against the old stake with
 * the same apid.
 */
package app.settings.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import androidx.viewbinding.ViewBinding
import app.support.chat.LongStringMatcher
import model.Match

abstract class MatchStakesItem<VB : ViewBinding>(
    val active: Boolean,
    val match: Match,
    val stakes: ArrayList<StakeModel>,
    val highlighted: Boolean,
    val expanded: Boolean,
    val locked: Boolean,
    val matchesFrom: MatchesFrom,
    val showTime: Boolean,
    val showFavourite: Boolean,
    val favouriteMatch: FavouriteMatchUIModel
) : ViewBindingItem<VB>(), LongStringMatcher {

    override fun accepts(matchId: Long, apid: String): Boolean {
        // True only when the match id matches and at least one stake has this apid, so an empty
        // stakes list always gives false.
        return match.id == matchId && stakes.firstOrNull { it.stake.apid == apid } != null
    }

    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is MatchStakesItem<*>) {
            return null
        }

        val payload = HashMap<Any, Any>()

        val changes = ArrayList<StakeChanges.Change>()
        otherItem.stakes.forEach { newStakeModel ->
            val oldStakeModel = stakes.firstOrNull { it.stake.apid == newStakeModel.stake.apid }
            // A new stake with no old counterpart passes null as the old stake. A stake for which
            // this call returns null is left out of the changes.
            val changeDirection = calculateChangeDirection(oldStakeModel?.stake, newStakeModel.stake)
            if (changeDirection != null) {
                changes += StakeChanges.Change(newStakeModel.stake.apid, changeDirection)
            }
        }

        payload["MatchItem_stake_changes"] = StakeChanges(changes)

        return payload
    }
}
