/*
 * Formats any pair as "first = second", so (1, 2) gives "1 = 2".
 */
package app.match.toolbar

object PairFormatter: (Pair<*, *>) -> String {

    override fun invoke(pair: Pair<*, *>): String = "${pair.first} = ${pair.second}"
}
