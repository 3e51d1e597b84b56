/*
 * Maps one leader, which may be null, to the adapter items for its entries.
 */
package app.melravel

import adapter.FlexibleItem
import com.welteza.app.model.DalvaZaLeader

interface LeaderItemsMapper {

    fun getLeaderItems(leader: DalvaZaLeader?): List<FlexibleItem>
}
