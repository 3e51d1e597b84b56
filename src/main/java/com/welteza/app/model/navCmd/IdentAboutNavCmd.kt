/*
 * Shows IdentAboutDialog, without arguments, from a stateless object. The activity and fragment
 * entry points each return false when no FragmentManager resolves; otherwise they pass the manager
 * to concreteExecute, which shows the dialog tagged with its simple class name and returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import identification.IdentAboutDialog
import app.util.getFragmentManager
import app.util.getChildManagerOrNull
object IdentAboutNavCmd : AbstractNavCmd() {
    override val uniqueLabel: String = "Identification. Dialog. About"

    /**
     * Same "identification" key as IdentChooseNavCmd and MelraVexNavCmd.
     */
    override val emergencyKey: String
        get() = "identification"

    /**
     * The zone is NOT_AUTH, while IdentChooseNavCmd and MelraVexNavCmd, which share its emergency
     * key, declare AUTH.
     */
    override val zone: Zone = Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false

        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        IdentAboutDialog().show(fragmentManager, IdentAboutDialog::class.java.simpleName)

        return true
    }
}
