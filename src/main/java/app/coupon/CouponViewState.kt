/*
 * Immutable snapshot of everything the coupon screen shows: the coupon cell, three action buttons,
 * a coefficient-change block, the lock flag, coupon size, possible-win texts, amount input and
 * bonus balance widgets. Being data classes, these types compare by value, and a changed state is
 * made with copy rather than by mutation.
 */
package app.coupon

import adapter.FlexibleItem
import app.popup.BonusBalanceButtonViewState
import app.popup.BonusBalancesViewState
import app.popup.CoefficientChangedViewState
import app.popup.LoadingButtonModel
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.AmountView

data class CouponViewState(

    val data: CouponCellData,

    val buttons: Buttons,

    val special: Special,

    val isLocked: Boolean,


    val couponSize: Int,

    val possibleWin: PossibleWin,

    val amountViewState: AmountView.ViewState,

    val bonusBalancesViewState: BonusBalancesViewState,
    val isBonusBalanceButtonVisible: Boolean,
    val bonusBalanceButtonViewState: BonusBalanceButtonViewState,
) {
    /**
     * Texts and flags for the coupon cell; optional parts such as the badge, the extra coefficient
     * and the chevron each carry their own visible or enabled flag, and popupWindowItems feeds the
     * popup list.
     */
    data class CouponCellData(
        val titleText: CharSequence,
        val badgeText: String,
        val subtitleTW: TextWrapper,
        val isBadgeVisible: Boolean,
        val coefficientText: String,
        val popupWindowItems: List<FlexibleItem>,
        val isCoefficientEnabled: Boolean,
        val isTitleButtonVisible: Boolean,
        val extraCoefficientText: String,
        val isTitleChevronVisible: Boolean,

        val previousCoefficientText: String,
        val isExtraCoefficientVisible: Boolean,
        val isOrdinarConstraintVisible: Boolean,
        val isPreviousCoefficientEnabled: Boolean,
    )


    data class Buttons(
        val placeBet: Button,
        val placeBonusBet: Button,
        val deleteUnavailable: Button
    )

    data class Special(
        val isVisible: Boolean,
        val viewState: CoefficientChangedViewState,
    )

    /**
     * Pairs a loading button model with an integer visibility value.
     */
    data class Button(
        val model: LoadingButtonModel,
        val visibility: Int
    )

    data class PossibleWin(
        val labelTW: TextWrapper,
        val valueTW: TextWrapper
    )

}
