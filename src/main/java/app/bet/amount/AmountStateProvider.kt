/*
 * Gives read access to the amount widget state for the bet amount dialog.
 */
package app.bet.amount

import com.welteza.app.uiCore.widget.AmountView

interface AmountStateProvider {
    val amountState: AmountView.ViewState
}
