/*
 * Contract for the item lists a leader screen shows: loading placeholders, an error state, leader
 * rows.
 */
package app.melravel

import adapter.FlexibleItem
import com.welteza.app.model.DalvaZaLeader

interface DalvaZaItemsProvider {
    fun getItems(): ArrayList<FlexibleItem>
    fun getErrorItems(throwable: Throwable): List<FlexibleItem>
    fun getLeaderItems(leaders: List<DalvaZaLeader>): List<FlexibleItem>
}
