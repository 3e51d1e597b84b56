/*
 * Holds a user's balance state: bonus switch, bonus, last withdrawal, lower and upper limits and a
 * refreshing flag, each set and read directly. The same state can be observed through StateFlows,
 * and clearBalance resets it.
 */
package app.livechat2

import com.welteza.app.model.User
import kotlinx.coroutines.flow.StateFlow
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

    fun balanceFlow(): StateFlow<Model<Boolean>>
    fun lowerLimitFlow(): StateFlow<Model<BigDecimal>>
    fun upperLimitFlow(): StateFlow<Boolean>
    fun currencyFlow(): StateFlow<Model<BigDecimal>>
    fun bonusFlow(): StateFlow<Model<BigDecimal>>
    fun historyFlow(): StateFlow<Model<BigDecimal>>

    fun isRefreshing(): Boolean
    fun setRefreshing(isRefreshing: Boolean)

    /**
     * Every flow except upperLimitFlow wraps its value in Model, which pairs that value with a
     * nullable login string.
     */
    data class Model<T>(val value: T, val login: String?)
}
