/*
 * Turns a leader's entries into adapter items, choosing each item's type from the entry's bonus
 * flag.
 */
package app.melravel

import adapter.FlexibleItem
import app.pelbevo.DalvaZaEventItem
import app.pelbevo.DalvaZaLeaderEventItem
import com.welteza.app.model.DalvaZaLeader

class LeaderItemsMapperImpl : LeaderItemsMapper {

    override fun getLeaderItems(leader: DalvaZaLeader?): List<FlexibleItem> {
        // A null leader yields an empty list rather than an error.
        if (leader == null) return emptyList()

        return mutableListOf<FlexibleItem>().apply {
            // Output keeps the entries' order and count, because each entry adds exactly one item.
            leader.items.forEach { item ->
                if (item.isBonus) {
                    add(
                        DalvaZaEventItem(item = item)
                    )
                } else {
                    add(
                        DalvaZaLeaderEventItem(item = item)
                    )
                }
            }
        }
    }
}
