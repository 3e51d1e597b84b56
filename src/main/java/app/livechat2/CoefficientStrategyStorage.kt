package app.livechat2

import com.welteza.app.model.StrategyOfChangedCoefficient
import r10.t0_2

/**
 * Holds a coefficient change strategy plus a separate boolean enable switch, each with its own
 * getter.
 */
interface CoefficientStrategyStorage {
    fun setStrategy(strategy: StrategyOfChangedCoefficient)

    fun getStrategy(): StrategyOfChangedCoefficient
    fun strategyFlow(): t0_2<StrategyOfChangedCoefficient>
    fun coefficientFlow(): t0_2<Boolean>

    fun setCoefficientChangeEnabled(enabled: Boolean)
    fun isCoefficientChangeEnabled(): Boolean
}
