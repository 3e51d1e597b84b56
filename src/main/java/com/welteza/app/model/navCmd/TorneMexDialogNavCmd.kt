/*
 * Shows the expired passport dialog, TorneMexDialog, in the AUTH zone, always through the
 * activity's FragmentManager. It returns false when no manager is available and true once the
 * dialog is shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import tornemex.TorneMexDialog
import app.util.getFragmentManager

object TorneMexDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    /**
     * This key has the same value as FastIdenNavCmd's emergencyKey.
     */
    override val emergencyKey: String
        get() = "identification"
    override val uniqueLabel: String = "Identification V2. Expired passport dialog"

    /**
     * Unlike the other dialog commands, the fragment path does not use a child manager. It
     * forwards the hosting activity, which may be null, so the dialog is always attached at
     * activity level.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        val fragmentManager: FragmentManager = getFragmentManager(activity) ?: return false

        TorneMexDialog().show(fragmentManager, TorneMexDialog::class.java.simpleName)

        return true
    }
}
