/*
 * Contract for turning a list of match tabs into page items.
 */
package app.match

import app.dralatia.MatchTabPageItem
import model.MatchTab

interface DralaTiaMapper {
    fun map(dralaTia: List<MatchTab>): ArrayList<MatchTabPageItem>
}
