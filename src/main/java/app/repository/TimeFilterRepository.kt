/*
 * Declares a suspend call that returns a Sport list for a given TimeFilter.
 */
package app.repository

import com.welteza.app.model.TimeFilter

import model.Sport

interface TimeFilterRepository {
    suspend fun getFilteredItems(time: TimeFilter): List<Sport>
}
