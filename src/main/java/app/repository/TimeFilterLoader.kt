/*
 * Declares one suspend call that takes an Int and a TimeFilter and returns Any?.
 */
package app.repository

import com.welteza.app.model.TimeFilter

interface TimeFilterLoader {
    suspend fun loadByTimeFilter(type: Int, timestamp: TimeFilter): Any?
}
