/*
 * Shows TransactionDetailsDialog for one transaction. The activity path uses the activity's
 * fragment manager and the fragment path the fragment's child manager. Both go through
 * concreteExecute, which returns false when no manager is found and true after showing the dialog.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import model.Transaction
import transactiondetails.TransactionDetailsDialog
import app.util.getFragmentManagerOrNull
import app.util.getChildManagerOrNull
class TransactionDetailsNavCmd(private val transaction: Transaction) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Transaction details"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        return if (fragmentManager != null) {
            val dialog = TransactionDetailsDialog()
            val arguments = Bundle()
            // The transaction reaches the dialog only through this arguments Bundle, stored as
            // Serializable under this key.
            arguments.putSerializable("TransactionDetailsDialog_transaction", transaction)
            dialog.arguments = arguments
            // The dialog's fully qualified class name is used as its fragment tag.
            dialog.show(
                fragmentManager,
                TransactionDetailsDialog::class.java.name,
            )
            true
        } else {
            false
        }
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity.getFragmentManagerOrNull())
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Uses the child manager, so the dialog is hosted under this fragment rather than under
        // the activity.
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
