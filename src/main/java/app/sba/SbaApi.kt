package app.sba

import app.httpdata.TelroRaApi
import cashback.CashBackInfo
import cashback.LevelsResponse

/** The bonus club (SBA) server: its levels, the user's cash-back state and the free bet order. */
interface SbaApi : TelroRaApi {
    suspend fun fetchLevels(lang: String): LevelsResponse

    suspend fun fetchCashBackInfo(lang: String): CashBackInfo

    suspend fun sendFreeBet(coins: Int)

    /** Host of the SBA server; key, when one is set, goes with every request. */
    class SbaConfigHolder(val url: String, val key: String? = null)
}
