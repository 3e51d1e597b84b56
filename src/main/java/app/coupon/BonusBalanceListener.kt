/*
 * Reacts to the bonus balances widget inside fragment.viewModel2, which supplies the application
 * for string lookups and the message channel. Tapping a bonus posts an informational dialog with
 * an OK button. The add and remove actions each wrap the view model in a command object and pass
 * it to postIfChanged.
 */
package app.coupon

import com.welteza.app.bet.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.uiValue
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.widget.BonusBalancesView
import app.util.getStringOrEmpty
import model.BonusAllowed

internal class BonusBalanceListener(private val fragment: CouponDialogFragment) : BonusBalancesView.BonusBalancesListener {

    override fun onBonusClick(bonus: Bonus) {
        with(fragment.viewModel2) {
            // The dialog's title and text are built as a pair. A local bonus gets a fixed
            // processing title and text. A server bonus gets its own title and a condition string
            // chosen by which bet types it allows.
            val message = when (bonus) {
                is Bonus.LocalBonus -> {
                    val title = application.getStringOrEmpty(R.string.in_processing)
                    val messageStr = application.getStringOrEmpty(R.string.coupon_bonus_balance_condition_local_bonus)

                    title to messageStr
                }

                is Bonus.ServerBonus -> {
                    val title = bonus.title
                    val conditionRes = when (bonus.allowed) {
                        BonusAllowed.ORDINAR -> R.string.coupon_bonus_balance_condition_ordinar
                        BonusAllowed.EXPRESS -> R.string.coupon_bonus_balance_condition_express
                        BonusAllowed.ORDINAR_AND_EXPRESS -> R.string.coupon_bonus_balance_condition_ordinar_and_express
                    }
                    val conditionStr = application.getStringOrEmpty(conditionRes)
                    val coefficientStr = bonus.minCoefficient.uiValue
                    // The placeholder is replaced with the display value of the bonus's minimum
                    // coefficient, so the condition text shows the actual threshold.
                    val messageStr = conditionStr.replace("[COEFFICIENT]", coefficientStr)

                    title to messageStr
                }
            }

            postMessage(
                DialogUIMessage.Builder()
                    .withTitle(message.first)
                    .withMessage(message.second)
                    .withPositiveActionText(R.string.ok)
                    .create()
            )
        }
    }

    override fun onAddClick() {
        with(fragment.viewModel2) {
            postIfChanged(TogglePFlag(this))
        }
    }

    override fun onBonusRemove(bonus: Bonus) {
        with(fragment.viewModel2) {
            postIfChanged(SetBonusIfChanged(this, bonus))
        }
    }
}
