/*
 * Suspending item operations: paged loads from a HistoryRequest, and save and delete by Long id.
 * Only deleteItem's result is nullable.
 */
package api3

import model.HistoryRequest

interface ItemRepository {
    suspend fun loadItems(request: HistoryRequest, page: Int): Any
    suspend fun loadItemsByKey(): Any
    suspend fun loadItemsPage(): Any
    suspend fun saveItem(id: Long, value: String): Any
    suspend fun deleteItem(id: Long): Any?
}
