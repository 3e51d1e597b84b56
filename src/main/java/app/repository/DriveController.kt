/*
 * Two StateFlows of Resource carry an Int state and the Drive results, and drive is null when no
 * Drive is held. Synchronous calls select, clear or reload. Suspending ones check availability,
 * fetch a ticket page by index and search tickets.
 */
package app.repository

import com.welteza.app.model.Drive
import com.welteza.app.model.Resource
import model.DriveDrawing
import model.MyTicket
import model.MyTicketsWithPagination
import kotlinx.coroutines.flow.StateFlow

interface DriveController {
    val state: StateFlow<Resource<Int>>
    val results: StateFlow<Resource<Drive>>
    val drive: Drive?
    fun isSelected(): Boolean
    fun selectDrive(drawing: DriveDrawing)
    fun clearResults()
    fun reload()
    suspend fun checkAvailable(): Boolean
    suspend fun getItemAt(index: Int): MyTicketsWithPagination
    suspend fun search(query: String): List<MyTicket>
}
