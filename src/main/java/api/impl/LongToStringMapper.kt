/*
 * Turns any Number into its Long text, so 2.7 gives "2"; non-numbers throw.
 */
package api.impl

internal object LongToStringMapper : (Any?) -> String {
    override fun invoke(p1: Any?): String = (p1 as Number).toLong().toString()
}
