/*
 * Read-only view of the tickets screen state for observers.
 */
package app.welnovan.mytickets

interface MyTicketsUiState {
    val query: String
    fun hasQuery(): Boolean
    val isFilterActive: Boolean
    fun hasLoadedTickets(): Boolean
}
