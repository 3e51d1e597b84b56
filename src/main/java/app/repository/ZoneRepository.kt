/*
 * Declares a suspend call that takes an Int code and returns a BonusInfoResult.
 */
package app.repository

import model.BonusInfoResult

interface ZoneRepository {
    suspend fun getZone(langCodeOrRegionCode: Int): BonusInfoResult
}
