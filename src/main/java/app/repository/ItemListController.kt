package app.repository

import model.Message
import r10.e_2
import r10.t0_2

interface ItemListController {
    val listState: t0_2<*>
    val countState: e_2<Int>
    /**
     * Returns a non-null List<Message>; addItem and clearAll also suspend, while refresh does not.
     */
    suspend fun loadItems(): List<Message>
    suspend fun addItem(item: Message)
    suspend fun clearAll()
    fun refresh()
}
