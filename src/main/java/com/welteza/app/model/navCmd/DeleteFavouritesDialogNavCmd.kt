/*
 * Shows the delete-favourites dialog from either an activity or a fragment. Both entry points
 * resolve a FragmentManager and pass it to concreteExecute, which returns false when no manager
 * was found and true once the dialog has been shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import favourites.DeleteFavouritesDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

object DeleteFavouritesDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Delete favourites"

    private fun concreteExecute(fm: FragmentManager?): Boolean {
        // A null manager leaves nowhere to host the dialog, so nothing is shown. The dialog is
        // tagged with its fully qualified class name.
        if (fm == null) return false

        DeleteFavouritesDialog().show(fm, DeleteFavouritesDialog::class.java.name)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: NavCmdArgs): Boolean {
        return concreteExecute(getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: NavCmdArgs): Boolean {
        return concreteExecute(fragment.getChildManagerOrNull())
    }
}
