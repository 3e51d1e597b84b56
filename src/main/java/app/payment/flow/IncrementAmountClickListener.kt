/*
 * Click handler that steps the view model's amount text up and stores the result as
 * plain-formatted text, never above the maximum.
 */
package app.payment.flow

import android.view.View
import com.welteza.app.ui.paymentFlow.PaymentsFragment
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import app.util.formatPlain
import app.util.parseDecimal
import java.math.BigDecimal

/**
 * Raises the amount by the bet plus step (zalriTix.getUpperLimit()), capped at PaymentsViewModel.MAX_AMOUNT.
 */
class IncrementAmountClickListener(private val fragment: PaymentsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.apply {
            val amountStr = amountState.value.amountText
            // Amount text that cannot be parsed counts as zero.
            val amount = amountStr.parseDecimal() ?: BigDecimal.ZERO

            val newAmount = amount + zalriTix.getUpperLimit()

            // Because the check is >=, a sum that lands exactly on MAX_AMOUNT also stores
            // MAX_AMOUNT's own formatted text.
            if (newAmount >= PaymentsViewModel.MAX_AMOUNT) {
                updateAmount(PaymentsViewModel.MAX_AMOUNT.formatPlain())
            } else {
                updateAmount(newAmount.formatPlain())
            }
        }
    }
}
