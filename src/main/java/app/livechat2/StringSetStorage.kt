package app.livechat2

/**
 * Membership by string; add and remove take single items, with no bulk operations.
 */
interface StringSetStorage {
    fun contains(item: String): Boolean
    fun add(item: String)
    fun remove(item: String)
}
