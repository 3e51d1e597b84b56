/*
 * Singleton command that shows the TalriLix dialog, labelled as a bet-process error, from an
 * activity or a fragment. Unlike the DalvaZa dialog commands, the null check sits in
 * concreteExecute. Both entry points pass it a manager that may be null, getting false back when
 * it is null and true after the dialog is shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.talriLix.TalriLixDialogFragment
import app.util.getChildManagerOrNull
import app.util.getFragmentManagerOrNull
object TalriLixDialogNavCmd : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Bet process. Error"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        return if (fragmentManager != null) {
            // The tag is the fixed string "TalriLixDialog_tab", so any lookup by tag must use
            // exactly this value.
            TalriLixDialogFragment().show(fragmentManager, "TalriLixDialog_tab")
            true
        } else {
            false
        }
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity.getFragmentManagerOrNull())
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Uses the manager from getChildManagerOrNull; a null fragment or manager ends in false
        // without showing anything.
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
