/*
 * Lazily skips the first count elements of the wrapped sequence and yields the rest. The skipping
 * runs inside hasNext or next on first use, so the wrapped iterator only advances once iteration
 * begins. drop merges offsets so that repeated drops usually stay one layer deep.
 */
package util.sequence

class TakeSequence<T> : Sequence<T>, DropSequence<T> {
    private val sequence: Sequence<T>
    private val count: Int

    constructor(sequence: Sequence<T>, count: Int) {
        this.sequence = sequence
        this.count = count
        // A negative count is rejected at construction; zero passes every element through.
        if (count < 0) {
            val message = "count must be non-negative, but was $count."
            throw IllegalArgumentException(message)
        }
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            val iterator: Iterator<T> = sequence.iterator()
            /**
             * Held per iterator, so every new iteration skips the prefix again.
             */
            var remaining = count

            override fun hasNext(): Boolean {
                // skip the elements that still have to be dropped
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next()
                    remaining--
                }
                // Once the prefix is skipped, this reports whether any element follows it; a
                // source shorter than count gives false.
                return iterator.hasNext()
            }

            override fun next(): T {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next()
                    remaining--
                }
                // With fewer than count source elements, this calls next on an exhausted iterator,
                // and that iterator's exception propagates.
                return iterator.next()
            }
        }
    }

    override fun drop(n: Int): Sequence<T> {
        // Example: count 3 and n 2 give startIndex 5, a single layer over the original sequence
        // that skips five elements.
        val startIndex = count + n
        // at the end of the integer range
        return if (startIndex < 0) {
            // If count + n overflows Int, for example count Int.MAX_VALUE and n 1, the sum turns
            // negative, so a new layer skipping n more is stacked on this one instead.
            TakeSequence(this, n)
        } else TakeSequence(sequence, startIndex)
    }
}
