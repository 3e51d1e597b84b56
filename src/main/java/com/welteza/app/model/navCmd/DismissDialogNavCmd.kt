/*
 * Closes the dialog the command is run from and does nothing otherwise. From an activity it never
 * acts and always returns false.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

data class DismissDialogNavCmd(
    private val field: Int = 0
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Dismiss"

    override fun description(): String {
        return "If you run this command while in a dialog, it will be closed," +
            " otherwise nothing will happen"
    }

    override fun executeWithActivity(activity: Activity?, args: NavCmdArgs): Boolean {
        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: NavCmdArgs): Boolean {
        if (fragment == null) return false

        // The fragment itself is used when it is a DialogFragment, otherwise its direct parent.
        // Deeper ancestors are not searched, and any other case returns false.
        val dialog = fragment as? DialogFragment ?: fragment.parentFragment as? DialogFragment
        ?: return false

        // dismissAllowingStateLoss lets the dismissal go ahead even after the host's state has
        // been saved.
        dialog.dismissAllowingStateLoss()

        return true
    }
}
