// Stand-in for kotlin.collections' listOf(element) under its obfuscated name: a(x) = a one-element list.
package r00

object m_2 {
    @JvmStatic
    fun <T> a(element: T): List<T> = listOf(element)
}
