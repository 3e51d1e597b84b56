/*
 * loadChamps maps a Referral to ReferralInfo, and loadChampDetails returns a Referral list; an Int
 * StateFlow is exposed separately.
 */
package app.repository

import model.Referral
import model.ReferralInfo

import kotlinx.coroutines.flow.StateFlow

interface ChampRepository {
    suspend fun loadChamps(date: Referral): ReferralInfo
    fun getChampsFlow(): StateFlow<Int>
    suspend fun loadChampDetails(): List<Referral>
}
