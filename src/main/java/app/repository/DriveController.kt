package app.repository

import com.welteza.app.model.Drive
import com.welteza.app.model.Resource
import model.DriveDrawing
import model.MyTicket
import model.MyTicketsWithPagination
import r10.t0_2

interface DriveController {
    val state: t0_2<Resource<Int>>
    val results: t0_2<Resource<Drive>>
    /**
     * drive is nullable, so read it with a null check.
     */
    val drive: Drive?
    fun isSelected(): Boolean
    fun selectDrive(drawing: DriveDrawing)
    fun clearResults()
    fun reload()
    suspend fun checkAvailable(): Boolean
    /**
     * getItemAt and search suspend and both may return null instead of a value.
     */
    suspend fun getItemAt(index: Int): MyTicketsWithPagination
    suspend fun search(query: String): List<MyTicket>
}
