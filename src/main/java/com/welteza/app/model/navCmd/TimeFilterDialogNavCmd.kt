/*
 * Singleton command that shows an argument-less TimeFilterDialog. Unlike the text dialog, the null
 * check on the manager lives in concreteExecute, so both entry points share it.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.timefilter.ui.TimeFilterDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

object TimeFilterDialogNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Time filter"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // A missing manager, from a null activity or fragment, returns false before any dialog is
        // created.
        fragmentManager ?: return false

        val dialog = TimeFilterDialog()
        dialog.show(fragmentManager, TimeFilterDialog::class.java.name)
        return true
    }
}
