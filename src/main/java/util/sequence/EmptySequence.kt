/*
 * Singleton empty sequence whose iterator yields nothing and whose drop returns itself.
 */
package util.sequence

import util.EmptyIterator

/** A sequence without any elements. */
internal object EmptySequence : DropSequence<Nothing> {

    override fun iterator(): Iterator<Nothing> = EmptyIterator

    /**
     * n is not checked, so a negative n also returns the empty sequence.
     */
    override fun drop(n: Int): Sequence<Nothing> = EmptySequence
}
