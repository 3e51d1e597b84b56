/*
 * Exposes a MatchResult sequence as an Iterable by delegating each iterator call to the sequence.
 */
package util.sequence

class MatchIterable(private val matches: Sequence<MatchResult>) : Iterable<MatchResult> {

    override fun iterator(): Iterator<MatchResult> {
        return matches.iterator()
    }
}
