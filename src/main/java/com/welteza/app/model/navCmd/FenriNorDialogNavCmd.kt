/*
 * Shows a new FenriNorDialog on a fragment manager reached from the caller: the activity's
 * manager, or the fragment's child manager. Each entry point returns false when the host or its
 * manager is null. Otherwise both use concreteExecute, which returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.fenrinor.FenriNorDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManagerOrNull
object FenriNorDialogNavCmd : AbstractNavCmd() {
    override val uniqueLabel = "Dialog. Share bet"

    override val zone: Zone = Zone.NOT_AUTH

    /**
     * Shows a fresh FenriNorDialog tagged with its class name and reports success once a manager
     * is available.
     */
    private fun concreteExecute(fm: FragmentManager): Boolean {
        val tag = FenriNorDialog::class.java.name
        FenriNorDialog().show(fm, tag)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The elvis return leaves with false before any dialog is created when the activity is
        // null or getFragmentManagerOrNull yields null.
        return concreteExecute(activity?.getFragmentManagerOrNull() ?: return false)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The child manager makes the dialog a child of this fragment rather than of its activity.
        return concreteExecute(fragment?.getChildManagerOrNull() ?: return false)
    }
}
