/*
 * Implements LiveEventRepository by forwarding each method to a ticket API client fetched through
 * apiScope on every call. Only saveEvent does more: after saving, it waits one second and then has
 * userRepository reload user data.
 */
package app.repository.impl

import app.api.ApiScope
import app.repository.LiveEventRepository
import app.repository.UserRepository2
import kotlinx.coroutines.delay
import model.CashOutIntent
import model.HistoryPage
import model.HistoryRequest

class HistoryRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2
) : LiveEventRepository {

    /**
     * No client is kept in a field, so each call runs apiScope.apiCall() again.
     */
    private suspend fun provideApi() =
        apiScope.apiCall().execute().ticketApiClient

    override suspend fun getEvents(historyRequest: HistoryRequest, page: Int): HistoryPage =
        provideApi().loadItems(request = historyRequest, page = page)

    override suspend fun getEvent(id: Long): CashOutIntent? =
        provideApi().deleteItem(id = id)

    override suspend fun saveEvent(model: CashOutIntent) {
        val repo = provideApi()
        repo.saveItem(id = model.id, value = model.amount)
        // Reached only if saveItem returned without throwing; the two user reloads then run in
        // order.
        delay(1000)
        userRepository.loadUser()
        userRepository.requestData()
    }

    override suspend fun isAvailable(): Boolean =
        provideApi().loadItemsPage()

    override suspend fun refreshEvents() {
        provideApi().loadItemsByKey()
    }
}
