/*
 * Shows the second express bonus details dialog, TallaRoDetailsSecondDialog. It follows the same
 * pattern as the first: each entry point resolves a FragmentManager, returns false when none is
 * found, and otherwise shows the dialog with no arguments and returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.tallaro.TallaRoDetailsSecondDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

object TallaRoDetails2DialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Express bonus details 2"

    /**
     * A fragment caller attaches the dialog to its child manager, while an activity caller uses
     * the manager from getFragmentManager.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The tag comes from the Kotlin simple class name, so it stays different from the first
        // dialog's tag.
        TallaRoDetailsSecondDialog().show(fragmentManager, TallaRoDetailsSecondDialog::class.simpleName)

        return true
    }
}
