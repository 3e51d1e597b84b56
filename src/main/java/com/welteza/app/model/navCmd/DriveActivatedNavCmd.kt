/*
 * Shows the drive-activated dialog, tagged with its simple class name. The FragmentManager comes
 * from the activity or from the fragment's child manager, and both paths share concreteExecute.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.args.drive.DriveActivatedDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

object DriveActivatedNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Drive. Activated"

    private fun concreteExecute(fm: FragmentManager?): Boolean {
        // When neither lookup yields a manager, the command returns false and nothing is shown.
        if (fm == null) return false

        DriveActivatedDialog().show(fm, DriveActivatedDialog::class.java.simpleName)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: NavCmdArgs): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: NavCmdArgs): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
