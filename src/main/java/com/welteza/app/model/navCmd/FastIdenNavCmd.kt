/*
 * Shows DateOfBirthFragment as a dialog that the user cannot cancel, and is restricted to the AUTH
 * zone. Both entry points find a FragmentManager and return false when none is found. Only then do
 * they call concreteExecute, so that method can take a non-null manager.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.identification.fastident.DateOfBirthFragment
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

object FastIdenNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    /**
     * Same value as TorneMexDialogNavCmd, so both commands share one key.
     */
    override val emergencyKey: String
        get() = "identification"
    override val uniqueLabel: String = "Identification. Fast ident"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // From a fragment, the dialog is attached through the fragment's child manager, so it
        // belongs to that fragment rather than to the activity.
        val fragmentManager: FragmentManager = fragment.getChildManagerOrNull() ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager: FragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        DateOfBirthFragment().apply {
            // With cancelling turned off, back presses and outside taps do not close the dialog,
            // so it must be closed from its own UI.
            setCancelable(false)
        }.show(
            /* manager = */ fragmentManager,
            /* tag = */ DateOfBirthFragment.TAG,
        )

        return true
    }
}
