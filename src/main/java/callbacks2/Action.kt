/*
 * Functional interface for a callback that takes nothing and returns nothing.
 */
package callbacks2

fun interface Action {
    fun run()
}
