/*
 * Holds two betting settings: whether totals and odds may change, and the strategy for changed
 * coefficients. Each is loaded once from SharedPreferences into a MutableStateFlow and exposed as
 * a read-only StateFlow. Setters ignore unchanged values; otherwise they save to preferences and
 * then update the flow, so collectors only see a value that is already persisted.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.CoefficientStrategyStorage
import app.util.putBoolean2
import app.util.putString2
import com.welteza.app.model.StrategyOfChangedCoefficient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CoefficientChangeSettings(
    private val preferences: SharedPreferences,
): CoefficientStrategyStorage {

    private val changeableTotalsAndOdds =
        MutableStateFlow<Boolean>( preferences.getBoolean("changeable_totals_and_odds_key", false))
    /**
     * The cast hands out the same flow typed as StateFlow, so callers cannot set it directly.
     */
    private val changeableTotalsAndOddsFlow = changeableTotalsAndOdds as StateFlow<Boolean>
    override fun coefficientFlow() = changeableTotalsAndOddsFlow

    private val strategyOfChangedCoefficient = run {
        // A missing key, or any string for which ofString yields null, falls back to NONE.
        val value = StrategyOfChangedCoefficient.ofString(
            preferences.getString("strategy_of_changed_coefficient", null)
        ) ?: StrategyOfChangedCoefficient.NONE
        MutableStateFlow(value)
    }
    private val strategyOfChangedCoefficientFlow = strategyOfChangedCoefficient as StateFlow<StrategyOfChangedCoefficient>
    override fun strategyFlow() = strategyOfChangedCoefficientFlow


    override fun isCoefficientChangeEnabled(): Boolean {
        return changeableTotalsAndOdds.value
    }

    override fun setCoefficientChangeEnabled(value: Boolean) {
        if (changeableTotalsAndOdds.value == value) return
        preferences.putBoolean2("changeable_totals_and_odds_key", value)
        changeableTotalsAndOdds.value = value
    }

    override fun setStrategy(value: StrategyOfChangedCoefficient) {
        if (strategyOfChangedCoefficient.value == value) return
        // The enum name is what the next construction passes to ofString.
        preferences.putString2(
            "strategy_of_changed_coefficient",
            value.name
        )
        strategyOfChangedCoefficient.value = value
    }

    override fun getStrategy(): StrategyOfChangedCoefficient {
        return strategyOfChangedCoefficient.value
    }

}
