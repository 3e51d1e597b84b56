// Stand-in for kotlin.collections.CollectionsKt under its obfuscated name: C(element, collection) is
// the element followed by the collection; r, y, s are first, last and index-or-null, J joins to text.
package r00

object w_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> C(element: T, collection: Collection<*>): List<T> = listOf(element) + (collection as Collection<T>)

    @JvmStatic
    fun <T> y(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> r(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> s(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun J(iterable: Iterable<*>): String = iterable.joinToString()
}
