/*
 * Orders sport ids by findSportUIModelPosition, which sets the order of sport groups among
 * favourites.
 */
package app.favourites

import com.welteza.app.model.findSportUIModelPosition

class SportPositionComparator : Comparator<Int> {

    override fun compare(o1: Int, o2: Int): Int {
        return compareValues(o1.findSportUIModelPosition(), o2.findSportUIModelPosition())
    }
}
