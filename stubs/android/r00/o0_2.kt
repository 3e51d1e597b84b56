// Stand-in for kotlin.collections.SetsKt under its obfuscated name: b is the set without the
// element, c the set with it.
package r00

object o0_2 {
    @JvmStatic
    fun <T> b(element: T, set: Set<T>): Set<T> = set - element

    @JvmStatic
    fun <T> c(element: T, set: Set<T>): Set<T> = set + element
}
