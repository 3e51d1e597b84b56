/*
 * All calls here suspend and deal with CashOutIntent events. They cover an availability check,
 * paged reads from a HistoryRequest plus an Int start time, a nullable lookup by Long id, a
 * refresh and a save.
 */
package app.repository

import model.CashOutIntent
import model.HistoryPage
import model.HistoryRequest

interface LiveEventRepository {
    suspend fun isAvailable(): Boolean
    suspend fun getEvents(page: HistoryRequest, startTime: Int): HistoryPage
    suspend fun getEvent(eventId: Long): CashOutIntent?
    suspend fun refreshEvents()
    suspend fun saveEvent(event: CashOutIntent)
}
