package util.sequence

/**
 * A scope for [Sequence] building providing [yield] function
 * to produce next value of the sequence.
 */
abstract class SequenceScope<in T> internal constructor() {
    /**
     * Yields a value to the [Iterator] being built and suspends
     * until the next value is requested.
     */
    abstract suspend fun yield(value: T)

    /**
     * Yields all values of the given [iterator] to the [Iterator] being built and suspends
     * until the next value is requested.
     */
    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
