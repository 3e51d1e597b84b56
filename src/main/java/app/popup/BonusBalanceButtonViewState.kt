/*
 * Immutable UI state for a bonus balance button: enabled flag and value text.
 */
package app.popup

data class BonusBalanceButtonViewState(
    val isEnabled: Boolean,
    val valueText: String,
)
