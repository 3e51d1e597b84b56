/*
 * Formats a pair as bracketed, comma-joined text, e.g. ("a", "b") gives "[a,b]", with no escaping
 * of either part.
 */
package api.impl

internal object PairToStringMapper : (Pair<String, String>) -> String? {
    override fun invoke(p1: Pair<String, String>): String = "[${p1.first},${p1.second}]"
}
