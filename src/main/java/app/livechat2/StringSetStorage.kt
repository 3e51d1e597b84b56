package app.livechat2

/**
 * Phones whose registration attempt failed: save marks a phone, contains tells whether it is
 * marked, and add clears the mark once a registration went through.
 */
interface StringSetStorage {
    fun contains(item: String): Boolean
    fun add(item: String)
    fun save(item: String)
}
