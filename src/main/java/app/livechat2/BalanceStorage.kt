package app.livechat2

import com.welteza.app.model.User
import r10.t0_2
import java.math.BigDecimal

interface BalanceStorage {
    fun setUser(user: User?)

    fun setBonusEnabled(isEnabled: Boolean)
    fun isBonusEnabled(): Boolean

    fun setLastWithdrawal(withdrawal: BigDecimal)
    fun getLastWithdrawal(): BigDecimal

    fun setBonus(bonus: BigDecimal)
    fun getBalance(): BigDecimal

    fun clearBalance()

    fun setLowerLimit(limit: BigDecimal)
    fun setUpperLimit(limit: BigDecimal)
    fun getLowerLimit(): BigDecimal
    fun getUpperLimit(): BigDecimal

    fun balanceFlow(): t0_2<Model<Boolean>>
    fun lowerLimitFlow(): t0_2<Model<BigDecimal>>
    fun upperLimitFlow(): t0_2<Boolean>
    fun currencyFlow(): t0_2<Model<BigDecimal>>
    fun bonusFlow(): t0_2<Model<BigDecimal>>
    fun historyFlow(): t0_2<Model<BigDecimal>>

    fun isRefreshing(): Boolean
    fun setRefreshing(isRefreshing: Boolean)

    /**
     * Each value carries the login it belongs to; login is nullable, so a value may have no owner.
     */
    data class Model<T>(val value: T, val login: String?)
}
