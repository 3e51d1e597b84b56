package app.coupon

import com.welteza.app.uiCore.widget.BonusBalanceButton

/**
 * Routes the coupon dialog's bonus button to its view model: a tap opens or folds the bonus
 * balances, the remove tap drops the chosen bonus.
 */
internal class BonusBalanceButtonListener(
    private val fragment: CouponDialogFragment,
) : BonusBalanceButton.BonusBalanceButtonListener {
    override fun onClick() {
        with(fragment.viewModel2) { postIfChanged(TogglePFlag(this)) }
    }

    override fun onRemoveClick() {
        with(fragment.viewModel2) { postIfChanged(ClearBonusIfSet(this)) }
    }
}
