/*
 * Orders pairs only by their nullable integer first element, with null before any number; the
 * second element is never compared.
 */
package app.galrarex

import kotlin.Pair

class CategoryGroupComparator<T> : Comparator<Pair<Int?, T>> {
    override fun compare(
        firstCategoryGroup: Pair<Int?, T>,
        secondCategoryGroup: Pair<Int?, T>
    ): Int {
        return compareValues(
            firstCategoryGroup.first,
            secondCategoryGroup.first
        )
    }
}
