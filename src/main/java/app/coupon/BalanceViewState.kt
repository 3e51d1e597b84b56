/*
 * Immutable balance display state: the balance text, whether it is hidden, and the text shown
 * instead.
 */
package app.coupon

data class BalanceViewState(
    val balanceText: String,
    val isBalanceHidden: Boolean,
    val balanceHiddenText: String
)
