/*
 * Holds the mutable state of the tickets screen behind the read-only MyTicketsUiState view; the
 * view model writes its fields and publishes this same instance.
 */
package app.welnovan.mytickets

import model.MyTicket
import model.MyTicketsWithPagination
import app.repository.UserRepository2

class MyTicketsStore(userRepository: UserRepository2) : MyTicketsUiState {
    override var query: String = ""
    var isAuthorized: Boolean = userRepository.isAuthorized()
    var isFilterForced: Boolean = false
    var searchResults: List<MyTicket>? = null
    var searchError: Throwable? = null
    var loadError: Throwable? = null
    var ticketsPage: MyTicketsWithPagination? = null

    override fun hasQuery(): Boolean = query.isNotBlank()

    override val isFilterActive: Boolean
        get() = isFilterForced || hasQuery()

    override fun hasLoadedTickets(): Boolean {
        // False when the last load failed, when no page exists yet, or when the page holds zero
        // tickets.
        return loadError == null && (ticketsPage?.myTickets?.size ?: 0) > 0
    }
}
