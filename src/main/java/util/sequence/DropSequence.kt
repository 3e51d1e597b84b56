package util.sequence

/**
 * Lets an implementation fold repeated drops into one instead of wrapping.
 */
interface DropSequence<out T> : Sequence<T> {
    /**
     * Returns a sequence that skips the first [n] elements of this sequence.
     */
    fun drop(n: Int): Sequence<T>
}
