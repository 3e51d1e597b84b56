/*
 * Describes one finished transaction row for a flexible list adapter. It keeps the transaction,
 * its currency, whether it is the last row and whether the balance is hidden. The adapter compares
 * rows through isSameItem and isContentSame. It then calls inflateBinding to build a
 * TintedCardBinding from item_finished_transaction, and createBindingViewHolder to wrap that
 * binding in a TransactionViewHolder. equals, hashCode and toString cover all four constructor
 * values, so two rows are equal only when every value matches.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.braneVan.TransactionViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.BetCurrency
import com.welteza.app.uiCore.widget.TintableImageView
import app.ui.binding.TintedCardBinding
import model.Transaction

class FinishedTransactionItem(
    val isLast: Boolean,
    val betCurrency: BetCurrency,
    val transaction: Transaction,
    val isBalanceHidden: Boolean,
) : ViewBindingItem<ViewBinding>() {

    /**
     * True only for an equal item, so any change in isLast, currency, transaction or the hidden
     * flag counts as a different row.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean =
        otherItem is FinishedTransactionItem && otherItem == this

    /**
     * Compares only the transaction id, so two items for the same id match here even when their
     * other values differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean =
        otherItem is FinishedTransactionItem && otherItem.transaction.id == transaction.id

    /**
     * Looks up nine required children in turn and returns the binding only if all are found; the
     * barrier and the content layout are checked for presence but not passed to the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_finished_transaction, parent, false)
        // Id of the view looked up last; reported if a required view is missing
        var missingId = R.id.amount_barrier
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.amount_barrier) != null) {
            missingId = R.id.amount_hidden_text_view
            val amountHiddenTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.amount_hidden_text_view)
            if (amountHiddenTextView != null) {
                missingId = R.id.amount_text_view
                val amountTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.amount_text_view)
                if (amountTextView != null) {
                    missingId = com.appsflyer.R.id.content
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content) != null) {
                        missingId = R.id.date_text_view
                        val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view)
                        if (dateTextView != null) {
                            missingId = R.id.divider_view
                            val dividerView = ViewBindings.findChildViewById<View>(view, R.id.divider_view)
                            if (dividerView != null) {
                                missingId = R.id.icon_background_image_view
                                val iconBackgroundImageView =
                                    ViewBindings.findChildViewById<TintableImageView>(view, R.id.icon_background_image_view)
                                if (iconBackgroundImageView != null) {
                                    missingId = R.id.icon_image_view
                                    val iconImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_image_view)
                                    if (iconImageView != null) {
                                        missingId = R.id.name_text_view
                                        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
                                        if (nameTextView != null) {
                                            // The root is cast to FrameLayout, so a layout with
                                            // another root type fails here with a cast error
                                            // rather than the missing-view error.
                                            return TintedCardBinding(
                                                view as FrameLayout,
                                                amountHiddenTextView,
                                                amountTextView,
                                                dateTextView,
                                                dividerView,
                                                iconBackgroundImageView,
                                                iconImageView,
                                                nameTextView,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its
        // package:type/name form for the message, so a missing divider gives a name ending in
        // id/divider_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Casts to TintedCardBinding, so it relies on being given the binding that this class's
     * inflateBinding returned.
     */
    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> =
        TransactionViewHolder(viewBinding as TintedCardBinding)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedTransactionItem) return false
        // Every field compared here is also folded into hashCode, which keeps the two methods in
        // step.
        if (isLast != other.isLast) return false
        if (betCurrency != other.betCurrency) return false
        if (transaction != other.transaction) return false
        if (isBalanceHidden != other.isBalanceHidden) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for isLast and folds in each field with the factor 31; for example,
        // isLast true gives 31 plus the currency hash before the transaction is mixed in.
        var result = if (isLast) 1 else 0
        result = 31 * result + betCurrency.hashCode()
        result = 31 * result + transaction.hashCode()
        result = 31 * result + if (isBalanceHidden) 1 else 0
        return result
    }

    /**
     * Lists all four values, the same ones that equals compares.
     */
    override fun toString(): String =
        "FinishedTransactionItem(isLast=$isLast, betCurrency=$betCurrency, transaction=$transaction, isBalanceHidden=$isBalanceHidden)"

}
