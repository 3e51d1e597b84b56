/*
 * Turns a failure or a list of sports into pageable adapter items.
 */
package app.viewitems

import adapter.FlexiblePageItem
import model.Sport

interface ErrorMapper {
    fun toErrorItems(throwable: Throwable): List<FlexiblePageItem>
    fun toSportItems(sportList: List<Sport>): ArrayList<FlexiblePageItem>
}
