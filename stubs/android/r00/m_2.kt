// Stand-in for kotlin.collections.CollectionsKt under its obfuscated name: a(element) is the list
// holding just that element.
package r00

object m_2 {
    @JvmStatic
    fun <T> a(element: T): List<T> = listOf(element)
}
