/*
 * Contract for turning a failure or a sport list into page items.
 */
package app.matches

import adapter.FlexibleItem
import adapter.FlexiblePageItem
import model.Sport

interface ItemsMapper {

    fun mapError(throwable: Throwable): List<FlexiblePageItem>

    fun mapSports(sportList: List<Sport>): ArrayList<FlexiblePageItem>
}
