// Stand-in for kotlin.collections.CollectionsKt under its obfuscated name: C(element, collection) is
// the element followed by the collection; J(iterable) is joinToString() with its defaults.
package r00

object w_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> C(element: T, collection: Collection<*>): List<T> = listOf(element) + (collection as Collection<T>)

    @JvmStatic
    fun <T> y(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun J(iterable: Iterable<*>): String = iterable.joinToString()
}
