/*
 * Loads championships for a sport through the champs API, passing the time filter's hours and
 * false as the second argument.
 */
package app.repository.impl

import api.ApiScope
import app.repository.TimeFilterLoader
import com.welteza.app.model.TimeFilter

class TimeFilterRepositoryImpl(
    val apiScope: ApiScope,
) : TimeFilterLoader {
    override suspend fun loadByTimeFilter(sportId: Int, timeFilter: TimeFilter) = apiScope
        .apiCall()
        .provide()
        .champsApi
        .loadChamps(timeFilter.hours, false, sportId)
}
