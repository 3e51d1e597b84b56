/*
 * Orders numbered items by ascending offset. Both arguments must be NumberedItemResponse, or the
 * cast throws.
 */
package app.match.feed

import api.dto.NumberedItemResponse

internal class LaneOrderComparator<T> : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int =
        compareValues(
            (lhs as NumberedItemResponse).offset,
            (rhs as NumberedItemResponse).offset
        )
}
