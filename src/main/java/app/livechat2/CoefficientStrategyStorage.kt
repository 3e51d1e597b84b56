/*
 * Stores a StrategyOfChangedCoefficient, read directly or through strategyFlow, and a
 * coefficient-change enabled switch; coefficientFlow is a separate Boolean StateFlow.
 */
package app.livechat2

import com.welteza.app.model.StrategyOfChangedCoefficient
import kotlinx.coroutines.flow.StateFlow

interface CoefficientStrategyStorage {
    fun setStrategy(strategy: StrategyOfChangedCoefficient)

    fun getStrategy(): StrategyOfChangedCoefficient
    fun strategyFlow(): StateFlow<StrategyOfChangedCoefficient>
    fun coefficientFlow(): StateFlow<Boolean>

    fun setCoefficientChangeEnabled(enabled: Boolean)
    fun isCoefficientChangeEnabled(): Boolean
}
