/*
 * Shows the non-cancelable InnAndSnilsDialog for identification, and picks the fragment manager by
 * caller. The activity path uses getFragmentManager, and the fragment path uses that fragment's
 * child manager. Both paths then share concreteExecute, and each returns false when no manager is
 * found.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.passport.InnAndSnilsDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

object IdentInnAndSnilsNavCmd : AbstractNavCmd() {
    override val zone: Zone
        get() = Zone.AUTH

    override val uniqueLabel: String
        get() = "Identification. LIMITED. Dialog. INN and SNILS"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        InnAndSnilsDialog()
            .apply {
                // With this set, DialogFragment ignores back presses and outside touches, so
                // closing is left to the dialog itself.
                isCancelable = false
            }
            .show(fragmentManager, InnAndSnilsDialog::class.java.simpleName)

        return true
    }

    override val emergencyKey: String
        get() = "identification"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity)
            ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull()
            ?: return false
        return concreteExecute(fragmentManager)
    }
}
