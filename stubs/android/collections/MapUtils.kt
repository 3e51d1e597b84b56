// Stand-ins for decompiled names of Kotlin's own map helpers (kotlin.collections): the code calls
// them under these names; each hands on to the standard library.
package collections

object MapUtils {
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}

object CapacityUtils {
    fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
