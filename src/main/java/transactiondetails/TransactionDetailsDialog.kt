/*
 * Shows a bottom sheet with the details of one transaction read from the fragment arguments. The
 * transaction is deserialized lazily on first access, which happens in onBindingCreated after the
 * binding is inflated. Every field is then written once to the views. Deposit versus withdrawal
 * selects the icon and the selected state of the amount and badge. A copy button puts the
 * transaction number on the clipboard and shows a toast reporting the result.
 */
package transactiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import model.Transaction
import app.ui.balance.PlaceholderViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.betCurrency
import com.welteza.app.model.getUIAmount
import app.ui.binding.BetDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.uicore.BaseBottomSheetDialog
import app.util.copyLabeledResourceText
import app.util.createDateTimeFormat
import app.util.formatTimestamp
import app.util.loadResourceImage
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setVisibleOrGone

class TransactionDetailsDialog : BaseBottomSheetDialog<BetDetailsBinding>() {

    companion object {
        /**
         * Fallback resource id passed to setTextResId when no type case matches.
         */
        private const val NO_TITLE_RES = 0
    }

    override fun getViewModel(): app.uicore.BaseViewModel = viewModel
    private val viewModel by viewModel<PlaceholderViewModel>()

    val dateFormat = createDateTimeFormat()

    /**
     * The cast is non-null, so missing arguments or a missing transaction key throw on first
     * access instead of yielding null.
     */
    val transactionLazy = lazy {
        arguments?.getSerializable("TransactionDetailsDialog_transaction") as Transaction
    }

    val transaction: Transaction
        get() = transactionLazy.value

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BetDetailsBinding {
        return BetDetailsBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: BetDetailsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.apply {
            dateAndTimeText.setTextIfChanged(transaction.date.formatTimestamp(dateFormat))

            // The amount is formatted in the current user's bet currency, read from the Koin-held
            // user repository when the view is built.
            val betCurrency = KoinHelper.userRepository.user.betCurrency
            val valueText = transaction.getUIAmount(false, betCurrency)
            transactionValueText.setTextIfChanged(valueText)

            transactionNumberText.setTextIfChanged(transaction.id)
            // For bonus transactions, the number, its title and the copy button are hidden
            // together.
            transactionNumberText.setVisibleOrGone(!transaction.isBonus)
            transactionNumberTitle.setVisibleOrGone(!transaction.isBonus)
            transactionNumberButton.setVisibleOrGone(!transaction.isBonus)

            detailsText.setTextIfChanged(transaction.name)

            // The four finished/deposit branches cover every combination of the two flags for
            // non-bonus transactions. For example, an unfinished withdrawal gives
            // withdrawal_request.
            val typeNameTextRes = when {
                transaction.isBonus -> R.string.bonus
                transaction.isFinished && transaction.isDeposit -> R.string.depositing
                transaction.isFinished && !transaction.isDeposit -> R.string.withdrawing
                !transaction.isFinished && transaction.isDeposit -> R.string.deposit_request
                !transaction.isFinished && !transaction.isDeposit -> R.string.withdrawal_request
                else -> NO_TITLE_RES
            }
            transactionTypeText.setTextResId(typeNameTextRes)

            transactionValueText.setSelectedIfChanged(transaction.isDeposit)
            transactionTypeBadge.setSelectedIfChanged(transaction.isDeposit)
            transactionTypeIcon.loadResourceImage(
                if (transaction.isDeposit) R.drawable.ic_deposit else R.drawable.ic_withdraw
            )

            transactionNumberButton.setOnClickAction {
                // Copies the text currently displayed, which setTextIfChanged filled from
                // transaction.id above.
                val messageRes = if (context.copyLabeledResourceText(
                        resId = R.string.information,
                        text = transactionNumberText.text.toString()
                    )
                ) {
                    R.string.copied
                } else {
                    R.string.err_clipboard_not_allowed
                }

                Toast.makeText(
                    context,
                    messageRes,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
