package utils

/** List lookups that adapters make by position. */
object ListUtils {
    /** The element at index, or null when index is outside the list. */
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}
