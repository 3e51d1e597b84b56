/*
 * Immutable UI state for bonus balances: the items plus shown, enabled and expanded flags.
 */
package app.popup

import adapter.FlexibleItem

data class BonusBalancesViewState(
    val items: List<FlexibleItem>,
    val isShown: Boolean,
    val isEnabled: Boolean,
    val isExpanded: Boolean,
)
