/*
 * Binds a card for one unfinished deposit or withdrawal request: name, request type, amount, a
 * status badge and an action label whose text and colour depend on the status. Each bind stores
 * the transaction and an ItemListener from the binding context, so the click handlers set once in
 * init report the current transaction: a tap on the secondary card reports removal and a tap on
 * the action label reports selection.
 */
package app.braneVan

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import android.content.res.ColorStateList
import app.balance.items.NotFinishedTransactionItem
import app.listeners.ItemListener
import app.ui.binding.CardTextsBinding
import app.util.animateAlpha
import app.util.booleanToFloat
import app.util.getColorStateListCompat
import app.util.getItemContext
import app.util.setBackgroundResIfChanged
import app.util.setOnClickAction
import app.util.setTextColorStateList
import app.util.setTextIfChanged
import app.util.setTextResId
import com.welteza.app.bet.R
import com.welteza.app.model.getUIAmount
import model.Transaction
import model.TransactionStatus

class TransactionStatusViewHolder(
    binding: CardTextsBinding,
) : FlexibleBindingViewHolder<NotFinishedTransactionItem, CardTextsBinding>(binding) {

    private var transaction: Transaction? = null
    private var listener: ItemListener? = null

    init {
        // Both handlers read the fields at click time, so they follow rebinds; before the first
        // bind the transaction is null and taps are ignored.
        binding.secondaryCard.setOnClickAction {
            transaction?.let {
                listener?.onItemRemoved(transaction = it)
            }
        }
        binding.textOne.setOnClickAction {
            transaction?.let {
                listener?.onItemSelected(transaction = it)
            }
        }
    }

    override fun bind(item: FlexibleItem, bindingContext: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload stored under the item's class name overrides the item; without one, the item
        // must be a NotFinishedTransactionItem or the cast throws.
        val item = payloads[item.className()] as? NotFinishedTransactionItem ?: (item as NotFinishedTransactionItem)
        transaction = item.transaction
        listener = bindingContext as? ItemListener

        binding.textFour.setTextIfChanged(item.transaction.name)

        val transactionTypeTextResId = if (item.transaction.isDeposit) {
            R.string.deposit_request
        } else {
            R.string.withdrawal_request
        }
        binding.textSix.setTextResId(transactionTypeTextResId)

        val betCurrency = item.betCurrency
        val cashSubtitle: String
        val pointsSubtitle: String

        // Exactly one amount text is filled: with the balance hidden, textTwo gets
        // getUIAmount(true, ...) and textThree is emptied; otherwise textThree gets
        // getUIAmount(false, ...) and textTwo is emptied.
        if (item.isBalanceHidden) {
            cashSubtitle = ""
            pointsSubtitle = item.transaction.getUIAmount(true, betCurrency)
        } else {
            cashSubtitle = item.transaction.getUIAmount(false, betCurrency)
            pointsSubtitle = ""
        }

        binding.textThree.setTextIfChanged(cashSubtitle)
        binding.textTwo.setTextIfChanged(pointsSubtitle)

        // The target alphas are complementary: with isBalanceHidden true, textThree animates
        // toward booleanToFloat(false) and textTwo toward booleanToFloat(true), both with the 500L
        // duration argument.
        binding.textThree.animateAlpha(item.isBalanceHidden.not().booleanToFloat(), 500L, false)
        binding.textTwo.animateAlpha(item.isBalanceHidden.booleanToFloat(), 500L, false)

        // binding properties
        val textOneText: Int
        val textOneTextColor: ColorStateList
        val textFiveText: Int
        val textFiveBackground: Int
        val textFiveTextColor: ColorStateList

        // Created and Accepted share the in-processing badge and differ only in the action label
        // (more in blue, cancel in red); Approved and Unverified share the waiting-for-SMS badge
        // (confirm in green, actions in blue). Any other status returns before the label and badge
        // are set, so they keep whatever an earlier bind of this view applied.
        when (item.transaction.status) {
            TransactionStatus.Created -> {
                textOneText = R.string.more
                textOneTextColor = getItemContext().getColorStateListCompat(R.color.baseBlue)

                textFiveText = R.string.in_processing
                textFiveBackground = R.drawable.background_transaction_status_in_progress
                textFiveTextColor = getItemContext().getColorStateListCompat(R.attr.grayC1)
            }
            TransactionStatus.Accepted -> {
                textOneText = R.string.cancel2
                textOneTextColor = getItemContext().getColorStateListCompat(R.color.accent_red)

                textFiveText = R.string.in_processing
                textFiveBackground = R.drawable.background_transaction_status_in_progress
                textFiveTextColor = getItemContext().getColorStateListCompat(R.attr.grayC1)
            }
            TransactionStatus.Approved -> {
                textOneText = R.string.confirm
                textOneTextColor = getItemContext().getColorStateListCompat(R.color.accent_green)

                textFiveText = R.string.transactions_waiting_for_sms
                textFiveBackground = R.drawable.background_transaction_status_waiting_for_sms
                textFiveTextColor = getItemContext().getColorStateListCompat(R.color.grayC1Light)
            }
            TransactionStatus.Unverified -> {
                textOneText = R.string.actions
                textOneTextColor = getItemContext().getColorStateListCompat(R.color.baseBlue)

                textFiveText = R.string.transactions_waiting_for_sms
                textFiveBackground = R.drawable.background_transaction_status_waiting_for_sms
                textFiveTextColor = getItemContext().getColorStateListCompat(R.color.grayC1Light)
            }
            else -> return
        }

        // Applied after the when, which is possible because every handled branch assigns all five
        // values.
        binding.textOne.setTextResId(textOneText)
        binding.textOne.setTextColorStateList(textOneTextColor)

        binding.textFive.setTextResId(textFiveText)
        binding.textFive.setBackgroundResIfChanged(textFiveBackground)
        binding.textFive.setTextColorStateList(textFiveTextColor)
    }

    override fun onRecycled() {
        // do nothing
    }
}
