/*
 * Stores a list of strings that can be saved, read back as an ArrayList or cleared.
 */
package app.livechat2

interface StringListStorage {
    fun getList(): ArrayList<String>
    fun saveList(items: List<String>)
    fun clear()
}
