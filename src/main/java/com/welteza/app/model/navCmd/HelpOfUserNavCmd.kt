/*
 * Shows GalroTraFragment as a dialog from a stateless object, so one instance serves every call.
 * Each entry point returns false when it cannot resolve a FragmentManager, and concreteExecute
 * takes a non-null manager and passes no arguments to the dialog.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import galroTra.GalroTraFragment
import app.util.getFragmentManager
import app.util.getChildManagerOrNull
object HelpOfUserNavCmd : AbstractNavCmd() {
    override val uniqueLabel: String = "Help of user dialog"

    override val zone: Zone = Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The elvis return keeps concreteExecute's parameter non-null.
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false

        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        GalroTraFragment().show(fragmentManager, GalroTraFragment::class.java.simpleName)

        return true
    }

}
