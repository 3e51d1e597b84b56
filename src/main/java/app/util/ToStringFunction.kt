/*
 * A reusable function object that maps any value to its toString() text.
 */
package app.util

object ToStringFunction : (Any) -> String {
    override fun invoke(it: Any): String {
        return it.toString()
    }
}
