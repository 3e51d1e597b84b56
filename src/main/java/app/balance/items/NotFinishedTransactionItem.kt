/*
 * Describes one transaction row that is not finished yet, holding the transaction, whether the
 * balance is hidden and its currency. The adapter compares rows with isSameItem and isContentSame.
 * inflateBinding builds a CardTextsBinding from item_not_finished_transaction, and
 * createBindingViewHolder wraps it in a TransactionStatusViewHolder. equals and hashCode use all
 * three values.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.braneVan.TransactionStatusViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.BetCurrency
import app.ui.binding.CardTextsBinding
import model.Transaction

class NotFinishedTransactionItem(
    val transaction: Transaction,
    val isBalanceHidden: Boolean,
    val betCurrency: BetCurrency,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Requires full equality, so a change in any of the three values makes a different row.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is NotFinishedTransactionItem && otherItem == this
    }

    /**
     * Matches on transaction id alone, ignoring currency and the hidden flag.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is NotFinishedTransactionItem && transaction.id == otherItem.transaction.id
    }

    /**
     * Checks eight children in a fixed order, from the action button first to the title last, and
     * returns only when all are present; the barrier and the content layout are checked for
     * presence only.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_not_finished_transaction, parent, false)
        // Id of the view looked up last; reported if a required view is missing
        var missingId = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.action_button)
        if (actionButton != null) {
            missingId = R.id.amount_barrier
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.amount_barrier) != null) {
                missingId = R.id.amount_hidden_text_view
                val amountHiddenTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.amount_hidden_text_view)
                if (amountHiddenTextView != null) {
                    missingId = R.id.amount_text_view
                    val amountTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.amount_text_view)
                    if (amountTextView != null) {
                        missingId = com.appsflyer.R.id.content
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content) != null) {
                            missingId = R.id.name_text_view
                            val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
                            if (nameTextView != null) {
                                // The cast comes after the name lookup, so a layout whose root is
                                // not a CardView still reports a missing action button, barrier,
                                // amount or name view first, and fails here with a cast error only
                                // when those are found.
                                val cardView = view as CardView
                                missingId = R.id.status_text_view
                                val statusTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.status_text_view)
                                if (statusTextView != null) {
                                    missingId = R.id.title_text_view
                                    val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                                    if (titleTextView != null) {
                                        // The root card is passed twice, once as the binding root
                                        // and again in the sixth argument slot.
                                        return CardTextsBinding(
                                            cardView,
                                            actionButton,
                                            amountHiddenTextView,
                                            amountTextView,
                                            nameTextView,
                                            cardView,
                                            statusTextView,
                                            titleTextView,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the message carries that view's resource name, so a
        // missing status view names status_text_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // Relies on viewBinding being the CardTextsBinding built above; any other binding type
        // fails the cast.
        return TransactionStatusViewHolder(viewBinding as CardTextsBinding)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotFinishedTransactionItem) return false
        if (transaction != other.transaction) return false
        if (betCurrency != other.betCurrency) return false
        if (isBalanceHidden != other.isBalanceHidden) return false

        return true
    }

    override fun hashCode(): Int {
        // Begins with the transaction hash, then mixes in the currency and the hidden flag with
        // the factor 31; these are the same fields that equals compares.
        var result = transaction.hashCode()
        result = 31 * result + betCurrency.hashCode()
        result = 31 * result + if (isBalanceHidden) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NotFinishedTransactionItem(transaction=$transaction, betCurrency=$betCurrency, isBalanceHidden=$isBalanceHidden)"
    }

}
