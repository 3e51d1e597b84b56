/*
 * Contract combining optional cash-back and level data into optional SbaInfo.
 */
package app.mapper

import com.welteza.app.model.SbaInfo
import cashback.CashBackInfo
import cashback.LevelsResponse

interface SbaInfoMapper {
    fun mapSbaInfo(cashBack: CashBackInfo?, sbaLevel: LevelsResponse?): SbaInfo?
}
