/*
 * Click handler that steps the view model's amount text down and stores the result as
 * plain-formatted text.
 */
package app.payment.flow

import android.view.View
import com.welteza.app.ui.paymentFlow.PaymentsFragment
import app.util.formatPlain
import app.util.parseDecimal
import java.math.BigDecimal

/**
 * Lowers the amount by the bet minus step (zalriTix.getLastWithdrawal()) and never goes below zero.
 */
class DecrementAmountClickListener(private val fragment: PaymentsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.apply {
            val amountStr = amountState.value.amountText
            // Amount text that cannot be parsed counts as zero.
            val amount = amountStr.parseDecimal() ?: BigDecimal.ZERO

            val newAmount = amount - zalriTix.getLastWithdrawal()

            // For example, amount 3 minus a step of 5 gives -2, so "0" is stored; an exact zero
            // result also takes this branch.
            if (newAmount <= BigDecimal.ZERO) {
                updateAmount("0")
            } else {
                updateAmount(newAmount.formatPlain())
            }
        }
    }
}
