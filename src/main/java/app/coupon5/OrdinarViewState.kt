/*
 * Immutable snapshot of what the ordinar coupon screen renders, grouped into nested data classes:
 * coefficient texts, three action buttons, the coefficient-changed block, names and possible win,
 * plus the amount and bonus-balance widget states. Data-class equality compares every group by
 * value.
 */
package app.coupon5

import app.popup.BonusBalanceButtonViewState
import app.popup.BonusBalancesViewState
import app.popup.CoefficientChangedViewState
import app.popup.LoadingButtonModel
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.AmountView

data class OrdinarViewState(
    val data: Data,
    val buttons: Buttons,
    val special: Special,
    val metaData: MetaData,
    val possibleWin: PossibleWin,
    val amountViewState: AmountView.ViewState,
    val bonusBalancesViewState: BonusBalancesViewState,
    val isBonusBalanceButtonVisible: Boolean,
    val bonusBalanceButtonViewState: BonusBalanceButtonViewState
) {
    /**
     * Pairs a button's loading model with an Int visibility value.
     */
    data class Button(
        val model: LoadingButtonModel,
        val visibility: Int
    )

    data class Special(
        val isVisible: Boolean,
        val viewState: CoefficientChangedViewState
    )

    data class Buttons(
        val placeBet: Button,
        val addToCoupon: Button,
        val placeBonusBet: Button
    )

    data class PossibleWin(
        val labelTW: TextWrapper,
        val valueTW: TextWrapper
    )

    /**
     * Each coefficient carries its own text and Int colour, and two flags control the constraint
     * and changed indicators.
     */
    data class Data(
        val isConstraintVisible: Boolean,
        val currentCoefficientText: String,
        val currentCoefficientColor: Int,
        val previousCoefficientText: String,
        val previousCoefficientColor: Int,
        val isCoefficientChangedVisible: Boolean
    )

    /**
     * Plain strings for the match, champ and stake names.
     */
    data class MetaData(
        val matchName: String,
        val champName: String,
        val stakeName: String
    )
}
