/*
 * Fetches the bonus info for a zone through the app component resolved from the API scope on each
 * call, returning the result unchanged.
 */
package app.repository.impl

import app.api.ApiScope
import model.BonusInfoResult
import app.repository.ZoneRepository

class BonusInfoRepositoryImpl(
    private val apiScope: ApiScope,
) : ZoneRepository {
    override suspend fun getZone(zone: Int): BonusInfoResult {
        val api = apiScope.apiProvider().asAppComponent()
        val result = api.bonusInfoApi.getBonusInfo(zone)
        return result
    }
}
