// Stand-in for kotlin.collections.EmptyList under its obfuscated name: a = the empty list.
package r00

object y_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
