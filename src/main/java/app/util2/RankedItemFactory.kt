/*
 * Builds a Sport from the given id, an empty string and null.
 */
package app.util2

import model.Sport

object RankedItemFactory {
fun createRankedItem(id: Int): Sport {
    return Sport(id, "", null)
}
}
