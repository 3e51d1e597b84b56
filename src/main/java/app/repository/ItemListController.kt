/*
 * Holds Message items: listState is an untyped StateFlow and countState an Int flow. Loading,
 * adding and clearing suspend, while refresh is synchronous.
 */
package app.repository

import model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ItemListController {
    val listState: StateFlow<*>
    val countState: Flow<Int>
    suspend fun loadItems(): List<Message>
    suspend fun addItem(item: Message)
    suspend fun clearAll()
    fun refresh()
}
