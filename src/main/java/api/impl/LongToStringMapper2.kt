/*
 * Renders an id as its decimal string, e.g. 42 gives "42" and -7 gives "-7".
 */
package api.impl

internal object LongToStringMapper2 : (Long) -> String {
    override fun invoke(id: Long): String = id.toString()
}
