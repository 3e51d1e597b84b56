/*
 * UI state tying a StrategyOfChangedCoefficient to an enabled flag and LoadingButtonModel values
 * for accept and refuse buttons.
 */
package app.popup

import com.welteza.app.model.StrategyOfChangedCoefficient

data class CoefficientChangedViewState(
    val strategy: StrategyOfChangedCoefficient,
    val isEnabled: Boolean,
    val acceptButton: LoadingButtonModel,
    val refuseButton: LoadingButtonModel,
)
