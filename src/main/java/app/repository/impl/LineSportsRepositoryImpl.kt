/*
 * Fetches the sports list for a time filter's hour count through a fresh API call from apiScope.
 * It then runs applyDisabled with the remote settings on the result before returning it.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.repository.TimeFilterRepository
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.applyDisabled
import model.Sport

class LineSportsRepositoryImpl(
    private val apiScope: ApiScope,
    private val remoteSettingsGetter: ApiSettings,
) : TimeFilterRepository {

    override suspend fun getFilteredItems(timeFilter: TimeFilter): List<Sport> = with(
        apiScope.getApiCall()
    ) {
        call().sportsApi
            .getSportById(timeFilter.hours)
            .applyDisabled(remoteSettingsGetter)
    }
}
