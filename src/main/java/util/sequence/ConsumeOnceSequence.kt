/*
 * Wraps a sequence so that it can be iterated once.
 */
package util.sequence

import java.util.concurrent.atomic.AtomicReference

internal class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {

    private val sequence = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        // getAndSet(null) takes the sequence atomically, so only the first iterator() call, even
        // across threads, gets it; every later call sees null and throws.
        val sequence = this.sequence.getAndSet(null)
        return sequence?.iterator()
            ?: throw IllegalStateException("This sequence can be consumed only once.")
    }
}
