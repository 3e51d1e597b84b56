/*
 * Orders transactions by date, latest first, by swapping the operands passed to compareValues.
 */
package app.match.feed

import model.Transaction

internal class DescendingOrderComparator<T> : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int =
        compareValues(
            (rhs as Transaction).date,
            (lhs as Transaction).date
        )
}
