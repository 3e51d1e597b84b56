/*
 * Single-method mapping from a string to a possibly null string.
 */
package app.contract

fun interface StringMapper {
    fun map(input: String): String?
}
