/*
 * Sports whose ids are not in the sorting list come first in their original order, followed by the
 * listed sports in list order.
 */
package app.impl

import app.contract.ListFilter
import model.Sport

class SportsSorter : ListFilter {

    override fun filter(sports: List<Sport>, sportsIdsSorting: List<Int>): List<Sport> {
        if (sports.isEmpty()) return sports
        if (sportsIdsSorting.isEmpty()) return sports
        val sorted = ArrayList<Sport>()
        for (id in sportsIdsSorting) {
            sports.find { it.id == id }?.also {
                sorted.add(it)
            }
        }
        // If an input is empty or no listed id matches, the sports come back unchanged. For
        // example, ids [3,1] on sports 1,2,3 give 2,3,1.
        if (sorted.isEmpty()) {
            return sports
        }
        val ordChanged = sports.filter { !sportsIdsSorting.contains(it.id) }
        if (ordChanged.isEmpty()) {
            return sorted
        }
        return ordChanged + sorted
    }
}
