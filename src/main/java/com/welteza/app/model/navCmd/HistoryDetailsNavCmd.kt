/*
 * Opens HistoryDetailsDialog for the one HistoryItem the command holds. Activity and fragment
 * callers each resolve a FragmentManager, returning false if none is found, and share
 * concreteExecute, which serializes the item into the dialog arguments and shows it. Its zone is
 * AUTH, unlike the guide dialogs beside it.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.history.details.HistoryDetailsDialog
import model.HistoryItem
import app.util.getFragmentManager
import app.util.getChildManagerOrNull
class HistoryDetailsNavCmd(private val historyItem: HistoryItem) : AbstractNavCmd() {
    override val uniqueLabel: String = "Dialog. History details"

    override val zone: Zone = Zone.AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false

        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = HistoryDetailsDialog()
        val bundle = Bundle()
        // Stored under "historyItem", the key the dialog must read back; putSerializable requires
        // HistoryItem to be Serializable.
        bundle.putSerializable("historyItem", historyItem)
        dialog.arguments = bundle
        dialog.show(fragmentManager, HistoryDetailsDialog::class.java.simpleName)

        return true
    }

}
