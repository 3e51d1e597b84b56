/*
 * Returns the union of two id sets, with each id kept only once.
 */
package app.repository.impl

internal class TopMatchesIdsCombiner {

    fun <T> combine(firstIds: Set<T>, secondIds: Set<T>): Set<T> {
        return firstIds.plus(secondIds)
    }
}
