package app.repository

import model.Referral
import model.ReferralInfo

import r10.t0_2

/**
 * getChampsFlow does not suspend; both load calls do.
 */
interface ChampRepository {
    suspend fun loadChamps(date: Referral): ReferralInfo
    fun getChampsFlow(): t0_2<Int>
    suspend fun loadChampDetails(): List<Referral>
}
