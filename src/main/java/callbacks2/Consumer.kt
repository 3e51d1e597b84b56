/*
 * Functional interface that accepts one value of any type, possibly null.
 */
package callbacks2

fun interface Consumer {
    fun accept(value: Any?)
}
