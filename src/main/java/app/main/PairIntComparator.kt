/*
 * Orders pairs by first Int descending, ignoring the second value.
 */
package app.main

class PairIntComparator<T> : Comparator<Pair<Int, T>> {
    override fun compare(o1: Pair<Int, T>, o2: Pair<Int, T>): Int {
        return o2.first.compareTo(o1.first)
    }
}
