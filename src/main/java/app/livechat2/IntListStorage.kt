/*
 * Holds an ArrayList of ints whose items can be replaced, read, added or removed.
 */
package app.livechat2

interface IntListStorage {
    fun setItems(items: ArrayList<Int>)
    fun getItems(): ArrayList<Int>
    fun addItem(item: Int)
    fun removeItem(item: Int)
}
