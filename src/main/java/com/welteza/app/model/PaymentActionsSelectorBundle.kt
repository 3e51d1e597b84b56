/*
 * Supplies a selector with a title and two choices for a single transaction: confirm and cancel.
 * Each list item carries an Actions payload that wraps the transaction, so whoever handles the
 * selection can tell both which action was picked and which transaction it applies to. The bundle
 * is Serializable, and its payloads are too.
 */
package com.welteza.app.model

import android.content.Context
import adapter.FlexibleItem
import app.settings.items.ListSimpleItem
import model.Transaction
import app.util.getStringOrEmpty
import com.welteza.app.bet.R
import selector.SelectorBundle
import java.io.Serializable

class PaymentActionsSelectorBundle(private val transaction: Transaction) : SelectorBundle, Serializable {

    /**
     * A fixed id shared by every instance, whatever the transaction.
     */
    override val id: Int = 6077

    override fun createTitle(context: Context?): String {
        return context.getStringOrEmpty(R.string.select_action)
    }

    /**
     * Always returns exactly two items, Confirm first and Cancel second, and neither starts
     * checked.
     */
    override fun createItems(context: Context?): List<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            add(
                ListSimpleItem(
                    payload = Actions.Confirm(transaction),
                    label = context.getStringOrEmpty(R.string.transactions_action_confirm),
                    checked = false
                )
            )
            add(
                ListSimpleItem(
                    payload = Actions.Cancel(transaction),
                    label = context.getStringOrEmpty(R.string.transactions_action_cancel),
                    checked = false
                )
            )
        }
    }

    /**
     * Sealed so that handlers can match exhaustively on the two actions. Because these are data
     * classes, two payloads are equal when their kind and transaction match.
     */
    sealed class Actions : Serializable {
        data class Confirm(val transaction: Transaction) : Actions()
        data class Cancel(val transaction: Transaction) : Actions()
    }

    /**
     * Two bundles are equal exactly when their transactions are equal, which matches hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentActionsSelectorBundle) return false

        if (transaction != other.transaction) return false

        return true
    }

    override fun hashCode(): Int {
        return transaction.hashCode()
    }

    override fun toString(): String {
        return "PaymentActionsSelectorBundle(transaction=$transaction)"
    }


}
