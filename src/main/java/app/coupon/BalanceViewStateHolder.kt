/*
 * Holds one fixed balance state with empty texts and the balance not hidden.
 */
package app.coupon

class BalanceViewStateHolder {
    val balanceViewState = BalanceViewState(
        balanceText = "",
        balanceHiddenText = "",
        isBalanceHidden = false
    )
}
