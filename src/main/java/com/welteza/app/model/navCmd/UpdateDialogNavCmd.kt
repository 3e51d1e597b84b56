/*
 * Shows UpdateDialogFragment through the activity's fragment manager or the fragment's child
 * manager. Each path returns false early when no manager is found, so concreteExecute always gets
 * a non-null manager and returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import updatedialog.UpdateDialogFragment
import app.util.getFragmentManagerOrNull
import app.util.getChildManagerOrNull
class UpdateDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Update"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The tag is the simple class name, unlike the fully qualified name that
        // TransactionDetailsNavCmd uses.
        UpdateDialogFragment().show(fragmentManager, UpdateDialogFragment::class.simpleName)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = activity.getFragmentManagerOrNull() ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment or one without a child manager ends here with false, and no dialog is
        // shown.
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false
        return concreteExecute(fragmentManager)
    }
}
