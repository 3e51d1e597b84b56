/*
 * Wraps each MatchTab in a MatchTabPageItem, keeping input order, in an ArrayList presized to the
 * input; mapTo fills and returns that same list.
 */
package app.match

import app.dralatia.MatchTabPageItem
import model.MatchTab

class DralaTiaMapperImpl : DralaTiaMapper {

    override fun map(dralaTia: List<MatchTab>): ArrayList<MatchTabPageItem> {
        val resultList = ArrayList<MatchTabPageItem>(dralaTia.size)
        val pageItemList = dralaTia.mapTo(resultList) { MatchTabPageItem(it) }
        return pageItemList
    }
}
