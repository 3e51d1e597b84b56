package util.sequence

/**
 * A sequence which filters the values from the underlying [sequence] using the provided [predicate].
 * Only the values for which the predicate returns [sendWhen] are returned.
 */
class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {
        val iterator: Iterator<T> = sequence.iterator()

        // -1 for unknown, 0 for done, 1 for continue
        var state: Int = -1
        var nextItem: T? = null

        private fun computeNext() {
            // Pulls from the underlying iterator until a match, so repeated hasNext calls consume
            // nothing extra.
            while (iterator.hasNext()) {
                val item = iterator.next()
                // With sendWhen false this keeps items the predicate rejects.
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                computeNext()

            // Underlying iterator exhausted with no further match.
            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem as T

            // Cleared so the consumed item is not retained, and state reset so the next call
            // searches again.
            nextItem = null
            state = -1

            return result
        }
    }
}
