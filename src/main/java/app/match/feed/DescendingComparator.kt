/*
 * Sorts match cards by their order value from highest to lowest, with null orders placed last.
 */
package app.match.feed

import api.dto.MatchCard

internal class DescendingComparator : Comparator<MatchCard> {
    override fun compare(o1: MatchCard, o2: MatchCard): Int = compareValues(o2.order, o1.order)
}
