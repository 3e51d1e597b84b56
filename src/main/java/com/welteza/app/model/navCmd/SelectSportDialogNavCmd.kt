/*
 * Opens the sport-selection dialog as a navigation command that passes no arguments. The activity
 * and fragment entry points each pick a fragment manager and share concreteExecute, so the result
 * is false only when no manager is found.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.getChildManagerOrNull
import app.util.getFragmentManager
import selectSport.SelectSportDialog

class SelectSportDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Select sport at main matches screen"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity)?.let {
            concreteExecute(it)
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return getChildManagerOrNull(fragment)?.let {
            concreteExecute(it)
        } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The dialog's fully qualified class name serves as its fragment tag. No arguments bundle
        // is set, so the dialog gets no input from this command.
        SelectSportDialog().show(fragmentManager, SelectSportDialog::class.java.name)

        return true
    }

}
