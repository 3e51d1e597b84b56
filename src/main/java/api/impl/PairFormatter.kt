/*
 * Renders a Pair as "[first,second]" via toString; any non-Pair value throws ClassCastException.
 */
package api.impl

object PairFormatter : (Any) -> String {

    override fun invoke(value: Any): String {
        val pair = value as Pair<*, *>
        return "[" + pair.first.toString() + "," + pair.second.toString() + "]"
    }
}
